/*
 * Connects the three action views of WarehouseManagerAddWindow's content to its onViewClicked
 * method. The constructor looks up each id, keeps the view, and sets a DebouncingOnClickListener
 * that hands the clicked view to the window. unbind reverses this, and it may be called only once.
 */
package com.pelvatix.citymall.wigdet.warehousemanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class WarehouseManagerAddWindow_ViewBinding implements Unbinder {
  private WarehouseManagerAddWindow target;

  private View newSignView;

  private View applyView;

  private View myApplyView;

  @UiThread
  public WarehouseManagerAddWindow_ViewBinding(final WarehouseManagerAddWindow target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent from source, findRequiredView throws, and the text names onViewClicked
    // in its message.
    view = Utils.findRequiredView(source, R.id.txt_new_sign, "method 'onViewClicked'");
    newSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_apply, "method 'onViewClicked'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_my_apply, "method 'onViewClicked'");
    myApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind finds target already null and throws rather than touching the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners first and then nulling the fields lets the window and its views be
    // released.
    newSignView.setOnClickListener(null);
    newSignView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    myApplyView.setOnClickListener(null);
    myApplyView = null;
  }
}

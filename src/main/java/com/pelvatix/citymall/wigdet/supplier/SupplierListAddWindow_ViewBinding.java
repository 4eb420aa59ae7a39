/*
 * Wires the three action views in SupplierListAddWindow's content to its onViewClicked method, and
 * unwires them again. The constructor finds each id in source and gives it a
 * DebouncingOnClickListener that passes the clicked view on, so onViewClicked can tell the actions
 * apart by id. unbind clears target first, then removes each click listener and drops each view
 * reference.
 */
package com.pelvatix.citymall.wigdet.supplier;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class SupplierListAddWindow_ViewBinding implements Unbinder {
  private SupplierListAddWindow target;

  private View newSignView;

  private View applyView;

  private View myApplyView;

  @UiThread
  public SupplierListAddWindow_ViewBinding(final SupplierListAddWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the text names the bound method
    // for that error.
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
    // Because target is nulled on the first call, a second unbind throws here instead of touching
    // the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops clicks reaching a window that has been unbound.
    newSignView.setOnClickListener(null);
    newSignView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    myApplyView.setOnClickListener(null);
    myApplyView = null;
  }
}

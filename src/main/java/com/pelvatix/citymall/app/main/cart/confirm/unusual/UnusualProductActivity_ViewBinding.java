/*
 * Wires UnusualProductActivity's RecyclerView field and routes clicks on the close and commit
 * views to onViewClicked; unbind undoes this. Both listeners are DebouncingOnClickListener, which
 * comes before the activity's own two-second throttle on commit.
 */
package com.pelvatix.citymall.app.main.cart.confirm.unusual;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class UnusualProductActivity_ViewBinding implements Unbinder {
  private UnusualProductActivity target;

  private View closeView;

  private View commitView;

  @UiThread
  public UnusualProductActivity_ViewBinding(UnusualProductActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the ID is missing from the layout, naming the field or method
    // in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnusualProductActivity target = this.target;
    // unbind may run only once: target is cleared below, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}

/*
 * Binds the views of an OrderListFragment layout to the fragment's fields and wires two click
 * handlers, then undoes all of it in unbind. The constructor looks up each view by id in the
 * source view and assigns it to the fragment. It keeps the two clickable views so that unbind can
 * detach their listeners. unbind may run only once, because a second call finds target null and
 * throws.
 */
package com.pelvatix.citymall.app.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  private View filterView;

  private View cancelFilterView;

  @UiThread
  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.refresh_list_view, "field 'mListView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.voi_hint, "field 'mFilter' and method 'filter'");
    target.mFilter = Utils.castView(view, R.id.voi_hint, "field 'mFilter'", ViewGroup.class);
    filterView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before its posted re-enable
    // runs, so one tap calls filter() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filter();
      }
    });
    target.mFilterTime = Utils.findRequiredViewAsType(source, R.id.voi_interval, "field 'mFilterTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voi_cancel, "field 'mCancelFilter' and method 'cancelFilter'");
    target.mCancelFilter = Utils.castView(view, R.id.voi_cancel, "field 'mCancelFilter'", ImageView.class);
    cancelFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelFilter(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListFragment target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRefreshLayout = null;
    target.mFilter = null;
    target.mFilterTime = null;
    target.mCancelFilter = null;

    // Removing the listeners stops these views from keeping a reference back to the fragment once
    // it is unbound.
    filterView.setOnClickListener(null);
    filterView = null;
    cancelFilterView.setOnClickListener(null);
    cancelFilterView = null;
  }
}

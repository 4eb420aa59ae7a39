/*
 * ButterKnife binding for OrderListSearchFragment. The constructor finds the three required views
 * in the inflated layout and assigns them to the fragment's fields, and unbind clears those fields
 * again so the fragment stops holding the views.
 */
package com.pelvatix.citymall.app.order.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class OrderListSearchFragment_ViewBinding implements Unbinder {
  private OrderListSearchFragment target;

  @UiThread
  public OrderListSearchFragment_ViewBinding(OrderListSearchFragment target, View source) {
    this.target = target;

    target.searchDesc = Utils.findRequiredViewAsType(source, R.id.txt_search_desc, "field 'searchDesc'", TextView.class);
    target.tipImg = Utils.findRequiredViewAsType(source, R.id.image, "field 'tipImg'", ImageView.class);
    target.supplierListView = Utils.findRequiredViewAsType(source, R.id.supplyer_wrapper, "field 'supplierListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListSearchFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchDesc = null;
    target.tipImg = null;
    target.supplierListView = null;
  }
}

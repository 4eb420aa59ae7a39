/*
 * Binds the activity's price, header bar, submit button and product list fields to views under the
 * given root. Both the submit and edit buttons are routed to onViewClicked. unbind reverses all of
 * this: it clears the fields and listeners, and a second call throws.
 */
package com.pelvatix.citymall.app.order.add;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class OrderActionAddActivity_ViewBinding implements Unbinder {
  private OrderActionAddActivity target;

  private View submitView;

  private View editView;

  @UiThread
  public OrderActionAddActivity_ViewBinding(OrderActionAddActivity target, View source) {
    this.target = target;

    View view;
    target.price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'price'", TextView.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'headerBar'", HeaderBar.class);
    // The submit button is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mTxtSubmit' and method 'onViewClicked'");
    target.mTxtSubmit = Utils.castView(view, R.id.btn_submit, "field 'mTxtSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    target.addCommodityListView = Utils.findRequiredViewAsType(source, R.id.add_commodity_list_view, "field 'addCommodityListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    // The edit button is not a field of the activity; it is kept here only so unbind can remove
    // its listener.
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActionAddActivity target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.headerBar = null;
    target.mTxtSubmit = null;
    target.addCommodityListView = null;

    submitView.setOnClickListener(null);
    submitView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}

/*
 * Connects the success screen's layout views to the activity fields and routes clicks on three
 * views to onViewClicked. The constructor looks up each required view, and unbind reverses that
 * work, so unbind may run only once per binding.
 */
package com.pelvatix.citymall.app.order.add.success;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class OrderActionAddSuccessActivity_ViewBinding implements Unbinder {
  private OrderActionAddSuccessActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewTxtPay;

  private View viewTextMain;

  private View viewTextOrder;

  @UiThread
  public OrderActionAddSuccessActivity_ViewBinding(final OrderActionAddSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'mTxtMessage'", TextView.class);
    // The pay view is both a field and a click source, so it is found once, stored, then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.txt_pay, "field 'mTxtPay' and method 'onViewClicked'");
    target.mTxtPay = Utils.castView(view, R.id.txt_pay, "field 'mTxtPay'", TextView.class);
    viewTxtPay = view;
    // A debouncing listener ignores a second tap that arrives before the first has been handled,
    // so repeated taps cannot launch payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // These two views are only click targets and get no activity field.
    view = Utils.findRequiredView(source, R.id.text_main, "method 'onViewClicked'");
    viewTextMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_order, "method 'onViewClicked'");
    viewTextOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActionAddSuccessActivity target = this.target;
    // Clearing target first makes any second call fail here instead of dereferencing views that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtMessage = null;
    target.mTxtPay = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which point back
    // to the activity.
    viewTxtPay.setOnClickListener(null);
    viewTxtPay = null;
    viewTextMain.setOnClickListener(null);
    viewTextMain = null;
    viewTextOrder.setOnClickListener(null);
    viewTextOrder = null;
  }
}

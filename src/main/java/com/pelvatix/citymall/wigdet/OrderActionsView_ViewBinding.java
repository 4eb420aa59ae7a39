/*
 * Binds the views of an inflated OrderActionsView layout to that view's fields and routes ten
 * button taps to its onViewClicked. ButterKnife.bind(this, view) finds this class by the target's
 * class name and calls its constructor. The constructor looks up each view by id, casts it to
 * TextView and stores it on the target. It also keeps each clickable view here and gives it a
 * debouncing click listener. unbind reverses this once, clearing every target field and removing
 * those listeners. Fields and click targets here match the annotations on OrderActionsView, so the
 * two must change together.
 */
package com.pelvatix.citymall.wigdet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class OrderActionsView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind call is detected.
   */
  private OrderActionsView target;

  /**
   * Each view field here keeps a clickable view only so unbind can remove its listener. unbind
   * nulls the target's fields before that step, so it cannot use them.
   */
  private View viewAgain;

  private View viewCancel;

  private View viewConfirm;

  private View viewFinish;

  private View viewMakeup;

  private View viewSupplierConfirm;

  private View viewPay;

  private View viewReject;

  private View viewRejectDetail;

  private View viewRejected;

  @UiThread
  public OrderActionsView_ViewBinding(OrderActionsView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // description, when the id is not in the layout. Both layouts OrderActionsView can choose must
    // therefore contain every id.
    view = Utils.findRequiredView(source, R.id.button_order_actions_again, "field 'buttonActionAgain' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, and puts the field name from this
    // description in the message.
    target.buttonActionAgain = Utils.castView(view, R.id.button_order_actions_again, "field 'buttonActionAgain'", TextView.class);
    viewAgain = view;
    // DebouncingOnClickListener drops a tap that comes before the previous debounced tap is
    // released on the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_order_actions_cancel, "field 'buttonActionCancel' and method 'onViewClicked'");
    target.buttonActionCancel = Utils.castView(view, R.id.button_order_actions_cancel, "field 'buttonActionCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_order_actions_confirm, "field 'buttonActionConfirm' and method 'onViewClicked'");
    target.buttonActionConfirm = Utils.castView(view, R.id.button_order_actions_confirm, "field 'buttonActionConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_order_actions_finish, "field 'buttonActionFinish' and method 'onViewClicked'");
    target.buttonActionFinish = Utils.castView(view, R.id.button_order_actions_finish, "field 'buttonActionFinish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_order_actions_makeup, "field 'buttonActionMakeup' and method 'onViewClicked'");
    target.buttonActionMakeup = Utils.castView(view, R.id.button_order_actions_makeup, "field 'buttonActionMakeup'", TextView.class);
    viewMakeup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount-paid view is only looked up and cast, with no click listener, to match the ten
    // ids in the @OnClick list.
    target.buttonActionPaid = Utils.findRequiredViewAsType(source, R.id.button_order_actions_amount_paid, "field 'buttonActionPaid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_order_actions_wait_for_supplier_confirm, "field 'buttonActionSupplierConfirm' and method 'onViewClicked'");
    target.buttonActionSupplierConfirm = Utils.castView(view, R.id.button_order_actions_wait_for_supplier_confirm, "field 'buttonActionSupplierConfirm'", TextView.class);
    viewSupplierConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_order_actions_pay, "field 'buttonActionPay' and method 'onViewClicked'");
    target.buttonActionPay = Utils.castView(view, R.id.button_order_actions_pay, "field 'buttonActionPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_order_actions_return_exchange, "field 'buttonActionReject' and method 'onViewClicked'");
    target.buttonActionReject = Utils.castView(view, R.id.button_order_actions_return_exchange, "field 'buttonActionReject'", TextView.class);
    viewReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_order_actions_return_exchange_detail, "field 'buttonActionRejectDetail' and method 'onViewClicked'");
    target.buttonActionRejectDetail = Utils.castView(view, R.id.button_order_actions_return_exchange_detail, "field 'buttonActionRejectDetail'", TextView.class);
    viewRejectDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_order_actions_rejected, "field 'buttonActionRejected' and method 'onViewClicked'");
    target.buttonActionRejected = Utils.castView(view, R.id.button_order_actions_rejected, "field 'buttonActionRejected'", TextView.class);
    viewRejected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like amount-paid, these two get no listener, so neither is stored in a view field here and
    // unbind only clears their target fields.
    target.buttonActionDelivery = Utils.findRequiredViewAsType(source, R.id.button_order_actions_wait_for_delivery, "field 'buttonActionDelivery'", TextView.class);
    target.buttonErp = Utils.findRequiredViewAsType(source, R.id.button_order_actions_erp, "field 'buttonErp'", TextView.class);
    // The same thirteen views are looked up again by id for the list field, in @BindViews order.
    // listFilteringNull drops null entries, but findRequiredView throws rather than returning
    // null, so the list always has all thirteen.
    target.buttons = Utils.listFilteringNull(Utils.findRequiredView(source, R.id.button_order_actions_again, "field 'buttons'"), Utils.findRequiredView(source, R.id.button_order_actions_cancel, "field 'buttons'"), Utils.findRequiredView(source, R.id.button_order_actions_confirm, "field 'buttons'"), Utils.findRequiredView(source, R.id.button_order_actions_finish, "field 'buttons'"), Utils.findRequiredView(source, R.id.button_order_actions_makeup, "field 'buttons'"), Utils.findRequiredView(source, R.id.button_order_actions_wait_for_supplier_confirm, "field 'buttons'"), Utils.findRequiredView(source, R.id.button_order_actions_pay, "field 'buttons'"), Utils.findRequiredView(source, R.id.button_order_actions_return_exchange, "field 'buttons'"), Utils.findRequiredView(source, R.id.button_order_actions_return_exchange_detail, "field 'buttons'"), Utils.findRequiredView(source, R.id.button_order_actions_rejected, "field 'buttons'"), Utils.findRequiredView(source, R.id.button_order_actions_wait_for_delivery, "field 'buttons'"), Utils.findRequiredView(source, R.id.button_order_actions_erp, "field 'buttons'"), Utils.findRequiredView(source, R.id.button_order_actions_amount_paid, "field 'buttons'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActionsView target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, OrderActionsView's fields are null, so code in it that uses them, such as
    // showActionButtons or hideAllButtons, must not run after unbind.
    target.buttonActionAgain = null;
    target.buttonActionCancel = null;
    target.buttonActionConfirm = null;
    target.buttonActionFinish = null;
    target.buttonActionMakeup = null;
    target.buttonActionPaid = null;
    target.buttonActionSupplierConfirm = null;
    target.buttonActionPay = null;
    target.buttonActionReject = null;
    target.buttonActionRejectDetail = null;
    target.buttonActionRejected = null;
    target.buttonActionDelivery = null;
    target.buttonErp = null;
    target.buttons = null;

    // Removing each listener stops taps from calling onViewClicked on the target after unbind.
    viewAgain.setOnClickListener(null);
    viewAgain = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewMakeup.setOnClickListener(null);
    viewMakeup = null;
    viewSupplierConfirm.setOnClickListener(null);
    viewSupplierConfirm = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewReject.setOnClickListener(null);
    viewReject = null;
    viewRejectDetail.setOnClickListener(null);
    viewRejectDetail = null;
    viewRejected.setOnClickListener(null);
    viewRejected = null;
  }
}

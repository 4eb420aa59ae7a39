/*
 * Binds the nine after-sales action buttons of the target view. Each button goes into its own
 * RightTextView field and also into the mButtons list. No listeners are attached, so unbind only
 * nulls the target's fields. Like the other bindings it may be unbound once; a second call throws
 * IllegalStateException.
 */
package com.pelvatix.citymall.widgets.order.afterSales;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.right.RightTextView;

public class AfterSalesActionsView_ViewBinding implements Unbinder {
  private AfterSalesActionsView target;

  @UiThread
  public AfterSalesActionsView_ViewBinding(AfterSalesActionsView target, View source) {
    this.target = target;

    // Every action view must be a RightTextView in the layout, or the typed lookup fails here.
    target.mActionsCancel = Utils.findRequiredViewAsType(source, R.id.after_sales_actions_cancel, "field 'mActionsCancel'", RightTextView.class);
    target.mActionsReject = Utils.findRequiredViewAsType(source, R.id.after_sales_actions_reject, "field 'mActionsReject'", RightTextView.class);
    target.mActionsCustomerService = Utils.findRequiredViewAsType(source, R.id.after_sales_actions_customer_service, "field 'mActionsCustomerService'", RightTextView.class);
    target.mActionDriverCancel = Utils.findRequiredViewAsType(source, R.id.after_sales_actions_driver_cancel, "field 'mActionDriverCancel'", RightTextView.class);
    target.mActionDriver = Utils.findRequiredViewAsType(source, R.id.after_sales_actions_driver, "field 'mActionDriver'", RightTextView.class);
    target.mActionWarehouse = Utils.findRequiredViewAsType(source, R.id.after_sales_actions_warehouse, "field 'mActionWarehouse'", RightTextView.class);
    target.mActionsFinance = Utils.findRequiredViewAsType(source, R.id.after_sales_actions_finance, "field 'mActionsFinance'", RightTextView.class);
    target.mActionsReapply = Utils.findRequiredViewAsType(source, R.id.after_sales_actions_reapply, "field 'mActionsReapply'", RightTextView.class);
    target.mActionClose = Utils.findRequiredViewAsType(source, R.id.after_sales_actions_close, "field 'mActionClose'", RightTextView.class);
    // Each id is looked up a second time, so the list holds the same view objects as the
    // individual fields. findRequiredView throws instead of returning null, so the null filtering
    // never removes anything. The list always has nine entries in this order: index 0 is cancel,
    // then reject, customer service, driver cancel, driver, warehouse, finance and reapply, with
    // close at index 8. Code that walks mButtons by index depends on this order.
    target.mButtons = Utils.listFilteringNull(new View[] {
        Utils.findRequiredView(source, R.id.after_sales_actions_cancel, "field 'mButtons'"),
        Utils.findRequiredView(source, R.id.after_sales_actions_reject, "field 'mButtons'"),
        Utils.findRequiredView(source, R.id.after_sales_actions_customer_service, "field 'mButtons'"),
        Utils.findRequiredView(source, R.id.after_sales_actions_driver_cancel, "field 'mButtons'"),
        Utils.findRequiredView(source, R.id.after_sales_actions_driver, "field 'mButtons'"),
        Utils.findRequiredView(source, R.id.after_sales_actions_warehouse, "field 'mButtons'"),
        Utils.findRequiredView(source, R.id.after_sales_actions_finance, "field 'mButtons'"),
        Utils.findRequiredView(source, R.id.after_sales_actions_reapply, "field 'mButtons'"),
        Utils.findRequiredView(source, R.id.after_sales_actions_close, "field 'mButtons'")
      }
    );
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesActionsView target = this.target;
    // A null target means unbind already ran; repeating it is an error, not a no-op.
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mActionsCancel = null;
    target.mActionsReject = null;
    target.mActionsCustomerService = null;
    target.mActionDriverCancel = null;
    target.mActionDriver = null;
    target.mActionWarehouse = null;
    target.mActionsFinance = null;
    target.mActionsReapply = null;
    target.mActionClose = null;
    // The list itself is dropped, not emptied, so any other holder of the same list still sees the
    // views.
    target.mButtons = null;
  }
}

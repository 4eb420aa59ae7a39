/*
 * Links EntryActivity's view fields to views found by id in a source view, and clears them again
 * on unbind. The constructor resolves nine fields, each by its layout id and expected class.
 * unbind nulls the same nine fields, and a binding can be unbound only once.
 */
package com.pelvatix.citymall.app.order.afterSales.entry;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.CommodityThumbnailView;

public class EntryActivity_ViewBinding implements Unbinder {
  private EntryActivity target;

  @UiThread
  public EntryActivity_ViewBinding(EntryActivity target, View source) {
    // The target is kept so that unbind can clear its fields later.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different class. The layout must therefore contain all nine ids.
    target.supplierName = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'supplierName'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.totalPayAmount = Utils.findRequiredViewAsType(source, R.id.total_pay_amount, "field 'totalPayAmount'", TextView.class);
    target.orderCommodityThumbnails = Utils.findRequiredViewAsType(source, R.id.view_product, "field 'orderCommodityThumbnails'", CommodityThumbnailView.class);
    target.orderCreateView = Utils.findRequiredViewAsType(source, R.id.order_create_date, "field 'orderCreateView'", TextView.class);
    target.orderVerifyDate = Utils.findRequiredViewAsType(source, R.id.order_verify_date, "field 'orderVerifyDate'", TextView.class);
    target.returnButtonWrapper = Utils.findRequiredViewAsType(source, R.id.return_button_wrapper, "field 'returnButtonWrapper'", LinearLayout.class);
    target.returnDepositButtonWrapper = Utils.findRequiredViewAsType(source, R.id.return_deposit_wrapper, "field 'returnDepositButtonWrapper'", LinearLayout.class);
    target.supplierProvisions = Utils.findRequiredViewAsType(source, R.id.txt_supplier_provisions, "field 'supplierProvisions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supplierName = null;
    target.orderNumber = null;
    target.totalPayAmount = null;
    target.orderCommodityThumbnails = null;
    target.orderCreateView = null;
    target.orderVerifyDate = null;
    target.returnButtonWrapper = null;
    target.returnDepositButtonWrapper = null;
    target.supplierProvisions = null;
  }
}

/*
 * Fills DetailsShowHeadBar's view fields from the source view by id and sends taps on the
 * negotiation-history view to onViewClicked through a debouncing listener. The clicked view is
 * kept in a field so that unbind can remove the listener and clear every field, which releases the
 * target.
 */
package com.pelvatix.citymall.widgets.order.afterSales;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.CommodityThumbnailView;

public class DetailsShowHeadBar_ViewBinding implements Unbinder {
  private DetailsShowHeadBar target;

  private View negotiationHistoryView;

  @UiThread
  public DetailsShowHeadBar_ViewBinding(final DetailsShowHeadBar target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails at once, and the quoted field name appears in the
    // error message.
    target.statusInfo = Utils.findRequiredViewAsType(source, R.id.shi_status_info, "field 'statusInfo'", TextView.class);
    target.statusDesc = Utils.findRequiredViewAsType(source, R.id.shi_status_desc, "field 'statusDesc'", TextView.class);
    target.refundAmount = Utils.findRequiredViewAsType(source, R.id.shi_refund_total_amount_txt, "field 'refundAmount'", TextView.class);
    target.mRefundRemark = Utils.findRequiredViewAsType(source, R.id.shi_refund_remark, "field 'mRefundRemark'", TextView.class);
    target.mVouchers = Utils.findRequiredViewAsType(source, R.id.shi_voucher_container, "field 'mVouchers'", CommodityThumbnailView.class);
    target.mRefundExtraGroup = Utils.findRequiredViewAsType(source, R.id.shi_refund_extra_group, "field 'mRefundExtraGroup'", Group.class);
    target.mOperationInfo = Utils.findRequiredViewAsType(source, R.id.shi_operation_info, "field 'mOperationInfo'", TextView.class);
    // This view has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.shi_negotiation_history, "method 'onViewClicked'");
    negotiationHistoryView = view;
    // The debouncing listener ignores a rapid second tap, so a double tap cannot open negotiation
    // history twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailsShowHeadBar target = this.target;
    // Unbinding twice throws, because target is cleared at the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusInfo = null;
    target.statusDesc = null;
    target.refundAmount = null;
    target.mRefundRemark = null;
    target.mVouchers = null;
    target.mRefundExtraGroup = null;
    target.mOperationInfo = null;

    // Removing the listener drops the anonymous class, which still holds a reference to target.
    negotiationHistoryView.setOnClickListener(null);
    negotiationHistoryView = null;
  }
}

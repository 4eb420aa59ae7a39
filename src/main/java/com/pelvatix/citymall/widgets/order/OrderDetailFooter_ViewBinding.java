/*
 * Wires an OrderDetailFooter to the views of an already inflated layout. The constructor looks up
 * each view by resource id, casts it to TextView or constraint Group and stores it straight into
 * the footer's fields. It also hooks the copy-order-number and dial-driver views to the footer's
 * shared onViewClicked handler. unbind reverses all of this and may run only once per binding, so
 * the binding keeps the target and both clickable views to be able to undo its work later.
 */
package com.pelvatix.citymall.widgets.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class OrderDetailFooter_ViewBinding implements Unbinder {
    /**
     * Footer being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private OrderDetailFooter target;
    /**
     * Kept only so unbind can detach the click listener set on the copy-order-number view.
     */
    private View copyOrderNoView;
    /**
     * Kept only so unbind can detach the click listener set on the dial-driver view.
     */
    private View dialDriverView;

    @UiThread
    public OrderDetailFooter_ViewBinding(final OrderDetailFooter orderDetailFooter, View view) {
        this.target = orderDetailFooter;
        // Each findRequiredViewAsType call fails with an exception naming the field when the id is
        // missing from view or the view has another type, so a layout change surfaces here at bind
        // time rather than later as a null field.
        orderDetailFooter.mRemark = Utils.findRequiredViewAsType(view, R.id.odf_remark, "field 'mRemark'", TextView.class);
        orderDetailFooter.mSellerRemark = Utils.findRequiredViewAsType(view, R.id.odf_seller_remark, "field 'mSellerRemark'", TextView.class);
        orderDetailFooter.mDeliverAmountLabel = Utils.findRequiredViewAsType(view, R.id.odf_deliver_amount_label, "field 'mDeliverAmountLabel'", TextView.class);
        orderDetailFooter.mOrderAmount = Utils.findRequiredViewAsType(view, R.id.odf_order_amount, "field 'mOrderAmount'", TextView.class);
        orderDetailFooter.mDeliverAmount = Utils.findRequiredViewAsType(view, R.id.odf_deliver_amount, "field 'mDeliverAmount'", TextView.class);
        orderDetailFooter.mSignAmount = Utils.findRequiredViewAsType(view, R.id.odf_sign_amount, "field 'mSignAmount'", TextView.class);
        orderDetailFooter.mFreight = Utils.findRequiredViewAsType(view, R.id.odf_freight, "field 'mFreight'", TextView.class);
        orderDetailFooter.mDepositAmount = Utils.findRequiredViewAsType(view, R.id.odf_deposit_amount, "field 'mDepositAmount'", TextView.class);
        orderDetailFooter.mAmount = Utils.findRequiredViewAsType(view, R.id.odf_amount, "field 'mAmount'", TextView.class);
        orderDetailFooter.mOrderNo = Utils.findRequiredViewAsType(view, R.id.odf_order_no, "field 'mOrderNo'", TextView.class);
        orderDetailFooter.mOrderTime = Utils.findRequiredViewAsType(view, R.id.odf_order_time, "field 'mOrderTime'", TextView.class);
        orderDetailFooter.mPayMethod = Utils.findRequiredViewAsType(view, R.id.odf_pay_method, "field 'mPayMethod'", TextView.class);
        // Clickable views are looked up and cast in two steps, so the same View reference can be
        // stored in the footer field and also kept by the binding for listener removal.
        View copyView = Utils.findRequiredView(view, R.id.odf_copy_order_no, "field 'mCopyOrderNo' and method 'onViewClicked'");
        orderDetailFooter.mCopyOrderNo = Utils.castView(copyView, R.id.odf_copy_order_no, "field 'mCopyOrderNo'", TextView.class);
        this.copyOrderNoView = copyView;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not run onViewClicked twice. The anonymous class captures the footer, which keeps
        // the footer reachable until unbind removes the listener.
        copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both clickable views route to the same method, which has to tell them apart by
                // the clicked view's id.
                orderDetailFooter.onViewClicked(clickedView);
            }
        });
        orderDetailFooter.mDriverName = Utils.findRequiredViewAsType(view, R.id.odf_driver_name, "field 'mDriverName'", TextView.class);
        orderDetailFooter.mPlateNo = Utils.findRequiredViewAsType(view, R.id.odf_plate_no, "field 'mPlateNo'", TextView.class);
        orderDetailFooter.mDriverContact = Utils.findRequiredViewAsType(view, R.id.odf_driver_contact, "field 'mDriverContact'", TextView.class);
        View dialView = Utils.findRequiredView(view, R.id.odf_dial_driver, "field 'mDialDriver' and method 'onViewClicked'");
        orderDetailFooter.mDialDriver = Utils.castView(dialView, R.id.odf_dial_driver, "field 'mDialDriver'", TextView.class);
        this.dialDriverView = dialView;
        dialView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                orderDetailFooter.onViewClicked(clickedView);
            }
        });
        orderDetailFooter.mShopDiscount = Utils.findRequiredViewAsType(view, R.id.odf_shop_discount, "field 'mShopDiscount'", TextView.class);
        orderDetailFooter.mCoupon = Utils.findRequiredViewAsType(view, R.id.odf_coupon, "field 'mCoupon'", TextView.class);
        orderDetailFooter.mOrderSource = Utils.findRequiredViewAsType(view, R.id.odf_order_source, "field 'mOrderSource'", TextView.class);
        orderDetailFooter.mOrderType = Utils.findRequiredViewAsType(view, R.id.odf_order_type, "field 'mOrderType'", TextView.class);
        orderDetailFooter.mOrderPerson = Utils.findRequiredViewAsType(view, R.id.odf_order_person, "field 'mOrderPerson'", TextView.class);
        orderDetailFooter.mComplain = Utils.findRequiredViewAsType(view, R.id.odf_complain, "field 'mComplain'", TextView.class);
        // These fields are constraint-layout Groups, whose visibility applies to all the children
        // they reference.
        orderDetailFooter.mDepositAmountGroup = Utils.findRequiredViewAsType(view, R.id.odf_deposit_amount_group, "field 'mDepositAmountGroup'", Group.class);
        orderDetailFooter.mShopDiscountGroup = Utils.findRequiredViewAsType(view, R.id.odf_shop_discount_group, "field 'mShopDiscountGroup'", Group.class);
        orderDetailFooter.mCouponGroup = Utils.findRequiredViewAsType(view, R.id.odf_coupon_group, "field 'mCouponGroup'", Group.class);
        orderDetailFooter.mOrderSourceGroup = Utils.findRequiredViewAsType(view, R.id.odf_order_source_group, "field 'mOrderSourceGroup'", Group.class);
        orderDetailFooter.mOrderTypeGroup = Utils.findRequiredViewAsType(view, R.id.odf_order_type_group, "field 'mOrderTypeGroup'", Group.class);
        orderDetailFooter.mDriverGroup = Utils.findRequiredViewAsType(view, R.id.odf_driver_group, "field 'mDriverGroup'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared first, so any later call finds
        // null and throws instead of nulling fields on an already released footer.
        OrderDetailFooter orderDetailFooter = this.target;
        if (orderDetailFooter != null) {
            this.target = null;
            orderDetailFooter.mRemark = null;
            orderDetailFooter.mSellerRemark = null;
            orderDetailFooter.mDeliverAmountLabel = null;
            orderDetailFooter.mOrderAmount = null;
            orderDetailFooter.mDeliverAmount = null;
            orderDetailFooter.mSignAmount = null;
            orderDetailFooter.mFreight = null;
            orderDetailFooter.mDepositAmount = null;
            orderDetailFooter.mAmount = null;
            orderDetailFooter.mOrderNo = null;
            orderDetailFooter.mOrderTime = null;
            orderDetailFooter.mPayMethod = null;
            orderDetailFooter.mCopyOrderNo = null;
            orderDetailFooter.mDriverName = null;
            orderDetailFooter.mPlateNo = null;
            orderDetailFooter.mDriverContact = null;
            orderDetailFooter.mDialDriver = null;
            orderDetailFooter.mShopDiscount = null;
            orderDetailFooter.mCoupon = null;
            orderDetailFooter.mOrderSource = null;
            orderDetailFooter.mOrderType = null;
            orderDetailFooter.mOrderPerson = null;
            orderDetailFooter.mComplain = null;
            orderDetailFooter.mDepositAmountGroup = null;
            orderDetailFooter.mShopDiscountGroup = null;
            orderDetailFooter.mCouponGroup = null;
            orderDetailFooter.mOrderSourceGroup = null;
            orderDetailFooter.mOrderTypeGroup = null;
            orderDetailFooter.mDriverGroup = null;
            // Listeners are cleared before the view references are dropped, so the views no longer
            // hold the anonymous listeners and, through them, the footer.
            this.copyOrderNoView.setOnClickListener(null);
            this.copyOrderNoView = null;
            this.dialDriverView.setOnClickListener(null);
            this.dialDriverView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second call to unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

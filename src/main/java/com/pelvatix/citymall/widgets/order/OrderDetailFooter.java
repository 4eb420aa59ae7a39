/*
 * A footer for the order detail screen that fills remarks, the amount breakdown, order info and
 * driver contact from one OrderResp in setData(). Optional rows sit in ConstraintLayout Groups.
 * Their visibility comes from the data while their text is always written, so each call fully
 * resets the footer. The copy and dial actions read the text already displayed, so setData() must
 * run first. The complaint action is left to the host through setOnComplainClickListener().
 */
package com.pelvatix.citymall.widgets.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.OrderStatusText;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.common.DensityUtils;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

/**
 * 订单详情底部: 备注、金额明细、订单信息、配送司机和投诉入口.
 */
public class OrderDetailFooter extends LinearLayout {

    @BindView(R.id.odf_remark)
    TextView mRemark;
    @BindView(R.id.odf_seller_remark)
    TextView mSellerRemark;
    @BindView(R.id.odf_deliver_amount_label)
    TextView mDeliverAmountLabel;
    @BindView(R.id.odf_order_amount)
    TextView mOrderAmount;
    @BindView(R.id.odf_deliver_amount)
    TextView mDeliverAmount;
    @BindView(R.id.odf_sign_amount)
    TextView mSignAmount;
    @BindView(R.id.odf_freight)
    TextView mFreight;
    @BindView(R.id.odf_deposit_amount)
    TextView mDepositAmount;
    @BindView(R.id.odf_amount)
    TextView mAmount;
    @BindView(R.id.odf_order_no)
    TextView mOrderNo;
    @BindView(R.id.odf_order_time)
    TextView mOrderTime;
    @BindView(R.id.odf_pay_method)
    TextView mPayMethod;
    @BindView(R.id.odf_copy_order_no)
    TextView mCopyOrderNo;
    @BindView(R.id.odf_driver_name)
    TextView mDriverName;
    @BindView(R.id.odf_plate_no)
    TextView mPlateNo;
    @BindView(R.id.odf_driver_contact)
    TextView mDriverContact;
    @BindView(R.id.odf_dial_driver)
    TextView mDialDriver;
    @BindView(R.id.odf_shop_discount)
    TextView mShopDiscount;
    @BindView(R.id.odf_coupon)
    TextView mCoupon;
    @BindView(R.id.odf_order_source)
    TextView mOrderSource;
    @BindView(R.id.odf_order_type)
    TextView mOrderType;
    @BindView(R.id.odf_order_person)
    TextView mOrderPerson;
    @BindView(R.id.odf_complain)
    TextView mComplain;
    @BindView(R.id.odf_deposit_amount_group)
    Group mDepositAmountGroup;
    @BindView(R.id.odf_shop_discount_group)
    Group mShopDiscountGroup;
    @BindView(R.id.odf_coupon_group)
    Group mCouponGroup;
    @BindView(R.id.odf_order_source_group)
    Group mOrderSourceGroup;
    @BindView(R.id.odf_order_type_group)
    Group mOrderTypeGroup;
    @BindView(R.id.odf_driver_group)
    Group mDriverGroup;

    public OrderDetailFooter(Context context) {
        this(context, null);
    }

    public OrderDetailFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ButterKnife.bind(this, inflate(context, R.layout.view_order_detail_footer, this));
    }

    public void setOnComplainClickListener(OnClickListener listener) {
        // Complain is not in the @OnClick set below, so only the host's listener handles it.
        mComplain.setOnClickListener(listener);
    }

    private static String money(double amount) {
        // Puts ¥ in front of CollectionUtils.formatMoney's text, so a minus sign added by the
        // caller lands before the ¥.
        return "¥" + CollectionUtils.formatMoney(amount);
    }

    private static String orEmpty(String text) {
        // Null and empty text both show 无.
        return TextUtils.isEmpty(text) ? "无" : text;
    }

    /**
     * order must not be null, because it is dereferenced at once.
     */
    public void setData(OrderResp order) {
        mRemark.setText(orEmpty(order.getRemark()));
        mSellerRemark.setText(orEmpty(order.getSupplyRemark()));

        mOrderAmount.setText(money(order.getTotalAmount()));
        // Once received (status 4 and later) the shipped amount is the inspected one.
        mDeliverAmountLabel.setText(order.getSubBillStatus() >= 4 ? "验货金额" : "发货金额");
        // The amount under either label is the inspection total.
        mDeliverAmount.setText(money(order.getInspectionTotalAmount()));
        mSignAmount.setText(money(order.getReceiptTotalAmount()));
        mFreight.setText(money(order.getFreight()));

        double deposit = order.getInspectionDepositTotalAmount();
        // An exact comparison with 0 decides each optional amount row; only a non-zero deposit,
        // discount or coupon shows its group.
        mDepositAmountGroup.setVisibility(deposit != 0 ? VISIBLE : GONE);
        mDepositAmount.setText(money(deposit));
        mShopDiscountGroup.setVisibility(order.getDiscountAmount() != 0 ? VISIBLE : GONE);
        // Discount and coupon are shown as deductions, with the minus sign before ¥.
        mShopDiscount.setText("-" + money(order.getDiscountAmount()));
        mCouponGroup.setVisibility(order.getCouponAmount() != 0 ? VISIBLE : GONE);
        mCoupon.setText("-" + money(order.getCouponAmount()));
        mAmount.setText(money(order.getFee()));

        mOrderNo.setText(order.getSubBillNo());
        // Reformats the creation time from compact yyyyMMddHHmmss into a dashed date with a
        // colon-separated time.
        mOrderTime.setText(DateUtils.convertFormat(order.getSubBillCreateTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        mPayMethod.setText(OrderStatusText.getPayTypeName(order.getPayType()));
        // Bill source 2 is an order placed for the shop by its supplier.
        mOrderSourceGroup.setVisibility(order.getBillSource() == 2 ? VISIBLE : GONE);
        // The fixed texts are always set; only the groups decide whether they are seen.
        mOrderSource.setText("供应商代下单");
        mOrderTypeGroup.setVisibility(order.getIsSupplement() == 1 ? VISIBLE : GONE);
        mOrderType.setText("补单");
        // Shows the creator alone, or the creator and the orderer's mobile joined by " / " when a
        // mobile is present.
        mOrderPerson.setText(TextUtils.isEmpty(order.getOrdererMobile()) ? order.getSubBillCreateBy()
                : String.format("%s / %s", order.getSubBillCreateBy(), order.getOrdererMobile()));

        // The driver block appears when either a name or a phone exists. The dial button also
        // needs the phone.
        boolean hasDriver = !TextUtils.isEmpty(order.getDriverName()) || !TextUtils.isEmpty(order.getMobilePhone());
        mDriverGroup.setVisibility(hasDriver ? VISIBLE : GONE);
        mDriverName.setText(order.getDriverName());
        mPlateNo.setText(order.getPlateNumber());
        mDriverContact.setText(order.getMobilePhone());
        mDialDriver.setVisibility(!hasDriver || TextUtils.isEmpty(order.getMobilePhone()) ? GONE : VISIBLE);
    }

    @OnClick({R.id.odf_copy_order_no, R.id.odf_dial_driver})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.odf_copy_order_no:
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed order number under the clip label orderNo.
                clipboard.setPrimaryClip(ClipData.newPlainText("orderNo", mOrderNo.getText()));
                Toast.makeText(getContext(), "订单编号已复制", Toast.LENGTH_SHORT).show();
                break;
            case R.id.odf_dial_driver:
                // Dials the number currently shown, so it follows the last setData() call.
                DensityUtils.callPhone(mDriverContact.getText().toString());
                break;
            default:
                break;
        }
    }
}

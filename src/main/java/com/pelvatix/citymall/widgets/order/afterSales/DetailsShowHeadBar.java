/*
 * Shows one after-sales refund record as a header panel: its status, a time line with the reason
 * for cancel, refuse or close, the refund remark, voucher thumbnails, the total amount and an
 * operation label. The constructor inflates and binds the layout once, and bindRecord then fills
 * every view from the record. bindRecord also keeps the record in a field so that the
 * negotiation-history click can forward it to the next screen. The record must be bound before
 * that click, or the field is still unset.
 */
package com.pelvatix.citymall.widgets.order.afterSales;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.afterSales.common.AfterSalesTexts;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.utils.router.RouterUtils;
import com.pelvatix.citymall.wigdet.CommodityThumbnailView;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

public class DetailsShowHeadBar extends ConstraintLayout {

    @BindView(R.id.shi_status_info)
    TextView                                 statusInfo;
    @BindView(R.id.shi_status_desc)
    TextView                                 statusDesc;
    @BindView(R.id.shi_refund_total_amount_txt)
    TextView                                 refundAmount;
    @BindView(R.id.shi_refund_remark)
    TextView                                 mRefundRemark;
    @BindView(R.id.shi_voucher_container)
    CommodityThumbnailView mVouchers;
    @BindView(R.id.shi_refund_extra_group)
    Group                                   mRefundExtraGroup;
    @BindView(R.id.shi_operation_info)
    TextView                                 mOperationInfo;

    public DetailsShowHeadBar(Context context) {
        super(context);
        initView(context);
    }

    private OrderListResp.RecordsBean record;

    private void initView(Context context) {
        View view = inflate(context, R.layout.view_refund_bill_status_headerbar_info, this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the bar spans the parent's width and
        // sizes its height to its content.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // Binding must come after inflate, because the annotated views are looked up in the
        // inflated tree and stay null until then.
        ButterKnife.bind(this, view);
        setBackgroundResource(R.color.base_white);
        mVouchers.setPreviewEnabled(true);
    }

    public void bindRecord(OrderListResp.RecordsBean record, boolean isSelf) {
        this.record = record;
        statusInfo.setText(AfterSalesTexts.statusText(record.getRefundBillStatus(), isSelf));

        // The action time is turned into a string before formatting; any reason text found below
        // is appended to it after a newline, in the same status view.
        String time = DateUtils.formatTime(String.valueOf(record.getActionTime()));
        String description = "";
        // 7: cancelled, 6: refused, 9: closed
        if (record.getRefundBillStatus() == 7) {
            // The cancel-party text and the labelled cancel reason are joined; the reason part is
            // added only when it is non-empty, so with neither the time is shown alone.
            description = AfterSalesTexts.cancelPartyText(record.getCancelRole());
            description += !TextUtils.isEmpty(record.getCancelReason()) ? "取消原因：" + record.getCancelReason() : "";

            if (!TextUtils.isEmpty(description)) {
                time += "\n" + description;
            }
        } else if (record.getRefundBillStatus() == 6) {
            // For a refusal, the refusing party comes first and the labelled refuse reason follows
            // only when present.
            description = record.getRefuseBy();
            description += !TextUtils.isEmpty(record.getRefuseReason()) ? "已拒绝，拒绝原因：" + record.getRefuseReason() : "";

            if (!TextUtils.isEmpty(description)) {
                time += "\n" + description;
            }
        } else if (record.getRefundBillStatus() == 9) {
            // A closed record gets a labelled close reason only when one exists, so a blank reason
            // adds no extra line.
            if (!TextUtils.isEmpty(record.getCloseReason())) {
                description = "关闭原因：" + record.getCloseReason();
            }
            if (!TextUtils.isEmpty(description)) {
                time += "\n" + description;
            }
        }

        statusDesc.setText(time);
        // The extra group is hidden only when both the explanation and the voucher string are
        // blank after trimming. Both getters are trimmed here, so neither may return null.
        mRefundExtraGroup.setVisibility(TextUtils.isEmpty(record.getRefundExplain().trim()) && TextUtils.isEmpty(record.getRefundVoucher().trim()) ? View.GONE : VISIBLE);
        if (TextUtils.isEmpty(record.getRefundExplain().trim())) {
            mRefundRemark.setVisibility(GONE);
        } else {
            mRefundRemark.setVisibility(VISIBLE);
            mRefundRemark.setText(record.getRefundExplain());
        }
        if (TextUtils.isEmpty(record.getRefundVoucher().trim())) {
            mVouchers.setVisibility(GONE);
        } else {
            mVouchers.setVisibility(View.VISIBLE);
            // Vouchers arrive as one comma-separated string, so "a.jpg,b.jpg" becomes two
            // thumbnails; split also drops trailing empty entries.
            String[] voucherArray = record.getRefundVoucher().split(",");
            mVouchers.setData(voucherArray);
        }

        refundAmount.setText("¥" + CollectionUtils.formatAmount(record.getTotalAmount()));
        // The label is the refund-type text with a fixed suffix appended.
        mOperationInfo.setText(AfterSalesTexts.refundTypeText(record.getRefundBillType()) + "信息");
    }

    @OnClick(R.id.shi_negotiation_history)
    public void onViewClicked() {
        // Passes the record saved by the last bindRecord call to the negotiation-history route.
        RouterUtils.navigateWithParcelable("/activity/afterSales/negotiationHistory", record);
    }
}

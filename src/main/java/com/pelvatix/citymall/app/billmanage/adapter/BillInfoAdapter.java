/*
 * Binds each bill record to one row of list_item_bill_info, showing either its refund fields or
 * its order fields. The number, date and amount texts are built together in one branch, then set
 * on the three text views, with a divider above every row but the first.
 */
package com.pelvatix.citymall.app.billmanage.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.bill.BillInfoResp;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.util.List;

public class BillInfoAdapter extends BaseQuickAdapter<BillInfoResp.RecordsBean, BaseViewHolder> {
    public BillInfoAdapter(@Nullable List<BillInfoResp.RecordsBean> data) {
        super(R.layout.list_item_bill_info, data);
    }

    /**
     * Expects an eight-digit yyyyMMdd string and rewrites the same day as yyyy/MM/dd.
     */
    private String formatDate(String date) {
        return DateUtils.format(DateUtils.parse(date, "yyyyMMdd"), "yyyy/MM/dd");
    }

    @Override
    protected void convert(BaseViewHolder helper, BillInfoResp.RecordsBean item) {
        // The row's position comes from indexOf on the adapter data, so the divider shows only
        // from the second record on.
        helper.setGone(R.id.bill_div, mData.indexOf(item) > 0);
        // A non-empty refund number makes the whole row a refund row; otherwise the order number,
        // order date and bill total are shown.
        boolean isRefund = !TextUtils.isEmpty(item.getRefundBillNo());
        StringBuilder noBuilder = new StringBuilder();
        StringBuilder dateBuilder = new StringBuilder();
        StringBuilder moneyBuilder = new StringBuilder();
        if (isRefund) {
            noBuilder.append("退款编号：").append(item.getRefundBillNo());
            dateBuilder.append("退款日期：").append(formatDate(item.getRefundDate()));
            moneyBuilder.append("-¥").append(CollectionUtils.formatAmount(0.0 - item.getRefundTotalAmount()));
        } else {
            noBuilder.append("订单编号：").append(item.getSubBillNo());
            dateBuilder.append("订单日期：").append(formatDate(item.getSubBillDate()));
            moneyBuilder.append("¥").append(CollectionUtils.formatAmount(item.getBillTotalAmount()));
        }
        TextView tvNo = helper.getView(R.id.billNo);
        TextView tvDate = helper.getView(R.id.bill_date);
        TextView tvMoney = helper.getView(R.id.bill_money);
        tvNo.setText(noBuilder);
        tvDate.setText(dateBuilder);
        tvMoney.setText(moneyBuilder);
    }
}

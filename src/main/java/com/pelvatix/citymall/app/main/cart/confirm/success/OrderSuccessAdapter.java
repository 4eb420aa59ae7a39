/*
 * Shows the flattened order list as sections: one header row per shop entry and one card row per
 * sub-bill. convertHead records the header's adapter position and sub-bill count in two fields,
 * and convert reads them to decide which row closes the section. Each row therefore depends on its
 * own header having been the last one bound. Headers for pay type 3 show a count and a total;
 * other pay types show only a title and hide the amount row.
 */
package com.pelvatix.citymall.app.main.cart.confirm.success;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.cart.WrapperSuccessOrder;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class OrderSuccessAdapter
        extends BaseSectionQuickAdapter<WrapperSuccessOrder, BaseViewHolder> {

    /**
     * State shared between convertHead and convert; it holds correct values only for rows bound
     * after their own header.
     */
    private int headerPosition = 0;
    private int subbillCount = 0;

    OrderSuccessAdapter(List<WrapperSuccessOrder> data) {
        super(R.layout.list_item_order_commit_success,
                R.layout.list_main_order_commit_success_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrapperSuccessOrder item) {
        // setGone's flag means visible here, so the next-day tag shows only when nextDayDelivery
        // is 1.
        helper.setGone(R.id.txt_nextDayDelivery, item.t.getNextDayDelivery() == 1)
                .setGone(R.id.txt_deliverType, item.t.getDeliverType() == 2)
                .setText(R.id.txt_supplyShopName, item.t.getSupplyShopName())
                .setText(R.id.txt_subBillID, item.t.getSubBillNo())
                .setText(R.id.txt_totalAmount, CollectionUtils.formatNumber(item.t.getTotalAmount()));
        // The last item of a section gets the rounded bottom background
        if (helper.getAdapterPosition() == headerPosition + subbillCount) {
            // Example: a header at position 3 with 2 sub-bills makes position 5 the last row,
            // which gets the rounded bottom.
            helper.setBackgroundRes(R.id.container,
                    R.drawable.bg_white_radius_bottom_8_solid);
        } else {
            helper.setBackgroundColor(R.id.container, Color.parseColor("#ffffff"));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, WrapperSuccessOrder item) {
        // Overwritten on every header bind, which moves the closing-row position for the section
        // that follows.
        headerPosition = helper.getAdapterPosition();
        subbillCount = item.getSubbillNum();
        if (item.getPayType() == 3) {
            helper.setText(R.id.txt_title, "在线支付" + item.getSubbillNum() + "个订单，共计")
                    .setText(R.id.txt_totalAmount, CollectionUtils.formatNumber(item.getAmount()))
                    .setGone(R.id.rl_amount, true);
        } else {
            String title;
            if (item.getPayType() == 1) {
                title = "货到付款";
                helper.setGone(R.id.rl_amount, false);
            } else if (item.getPayType() == 2) {
                title = "账期支付";
                helper.setGone(R.id.rl_amount, false);
            } else {
                title = "代仓";
                helper.setGone(R.id.rl_amount, false);
            }
            helper.setText(R.id.txt_title, title);
        }
    }
}

/*
 * Shows submitted orders as sections, each a header row followed by sub-bill rows, using one
 * layout for headers and another for rows. convertHead fills the header from the pay type and the
 * summary fields, and convert fills each sub-bill row. A row is drawn with rounded bottom corners
 * when no further row of its section follows it.
 */
package com.pelvatix.citymall.app.order.add.success;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.order.WrapperSuccessOrder;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class OrderActionAddSuccessAdapter extends BaseSectionQuickAdapter<WrapperSuccessOrder, BaseViewHolder> {
    /**
     * Set by the most recently bound header.
     */
    private int headPosition = 0;
    /**
     * Overwritten by each header bind, like headPosition.
     */
    private int subBillCount=0;
    OrderActionAddSuccessAdapter(List<WrapperSuccessOrder> resp) {
        super(R.layout.list_item_order_commit_success, R.layout.list_main_order_commit_success_title, resp);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrapperSuccessOrder item) {
        // setGone shows the view when the condition is true. So the next-day tag appears only for
        // value 1, and the deliver-type tag only for value 2.
        helper.setGone(R.id.txt_nextDayDelivery,item.t.getNextDayDelivery()==1)
                .setGone(R.id.txt_deliverType,item.t.getDeliverType()==2)
                .setText(R.id.txt_supplyShopName,item.t.getSupplyShopName())
                .setText(R.id.txt_subBillID,item.t.getSubBillNo())
                .setText(R.id.txt_totalAmount, CollectionUtils.formatMoney(item.t.getTotalAmount()));
        // the last item of a section gets the rounded bottom background
        int dataPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
        if (dataPosition + 1 >= getData().size() || getData().get(dataPosition + 1).isHeader) {
            helper.setBackgroundRes(R.id.container, R.drawable.bg_white_radius_bottom_8_solid);
        } else {
            helper.setBackgroundColor(R.id.container, Color.parseColor("#ffffff"));
        }
    }

    @Override
    protected void convertHead(BaseViewHolder helper, WrapperSuccessOrder item) {
        headPosition = helper.getAdapterPosition();
        subBillCount = item.getSubbillNum();
        switch (item.getPayType()){
            case 1:
                // Only pay type 3 shows the amount row, and every other type hides it and only
                // sets a title.
                helper.setGone(R.id.rl_amount,false)
                        .setText(R.id.txt_title,"货到付款");
                break;
            case 2:
                helper.setGone(R.id.rl_amount,false)
                        .setText(R.id.txt_title,"账期支付");
                break;
            case 3:
                // The title embeds the sub-bill count, and the total shown is the amount from the
                // header, not a sum of the rows.
                helper.setText(R.id.txt_title,"在线支付"+item.getSubbillNum()+"个订单，共计")
                        .setText(R.id.txt_totalAmount,CollectionUtils.formatMoney(item.getAmount()))
                        .setGone(R.id.rl_amount,true);
                break;
            default:
                helper.setGone(R.id.rl_amount,false)
                        .setText(R.id.txt_title,"代仓");
        }
    }
}

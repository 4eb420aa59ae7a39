/*
 * Renders each OrderResp as one order card: supplier, status, tags, product thumbnails, action
 * buttons and a styled price line. convert fills a card from one order. removeOrder and
 * replaceOrder find the order in the adapter's data by indexOf and change just that row.
 * onCreateDefViewHolder registers the ids of the buttons and links inside each card, so taps on
 * them reach the item-child click listener that the hosting fragment installs.
 */
package com.pelvatix.citymall.app.order;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.wigdet.CommodityThumbnailView;
import com.pelvatix.citymall.wigdet.OrderActionsView;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderResp, BaseViewHolder> {
    OrderListAdapter() {
        super(R.layout.list_item_order);
    }

    /**
     * Returns -1 for a null order or empty data. Otherwise indexOf matches by equals, and also
     * returns -1 when nothing matches.
     */
    private int indexOfOrder(OrderResp order) {
        if (order == null || mData == null || mData.isEmpty()) {
            return -1;
        }
        return mData.indexOf(order);
    }

    /**
     * Colors the price text, which is built in convert as "合计¥<total>" plus " 含押金¥<deposit>" when
     * a deposit exists. Example "合计¥12.50 含押金¥3.00": the span from the first ¥ up to 含押金 is red,
     * "12" is enlarged 1.6x, 含押金 is grey, and "¥3.00" is red. The text must contain ¥ and a "."
     * after it.
     */
    private SpannableString buildPriceSpan(OrderResp order, String text) {
        SpannableString ssInfo = new SpannableString(text);

        ssInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FFED5655")), text.indexOf("¥"),
                (order.getInspectionDepositTotalAmount() > 0) ? text.indexOf("含押金") : text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only the integer digits between the first ¥ and the first "." are enlarged.
        ssInfo.setSpan(new RelativeSizeSpan(1.6f), text.indexOf("¥") + 1, text.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (order.getInspectionDepositTotalAmount() > 0) {
            ssInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FF717171")), text.indexOf("含押金"),
                    text.lastIndexOf("¥"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssInfo.setSpan(new ForegroundColorSpan(Color.parseColor("#FFED5655")), text.lastIndexOf("¥"),
                    text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssInfo;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderResp order) {
        helper.setText(R.id.supplier_name, order.getSupplyShopName());
        // A waiting-for-payment order shows the fixed pay label instead of the name mapped from
        // its sub-bill status.
        helper.setText(R.id.order_status, order.waitForPay() ? "待支付" : OrderStatusText.getOrderStatusName(order.getSubBillStatus()));
        StringBuilder sbTags = new StringBuilder();

        // Builds the tag line. Next-day only gives "隔日配订单". Pickup only gives "/ 自提"; the leading
        // "/" is then dropped and "订单" appended, so trim leaves "自提订单". Both give "隔日配订单 / 自提".
        // Neither gives an empty string, which hides the tag.
        if (1 == order.getNextDayDelivery()) sbTags.append("隔日配订单 ");
        if (2 == order.getDeliverType()) sbTags.append("/ ").append("自提");
        if (sbTags.toString().startsWith("/")) sbTags.deleteCharAt(0).append("订单");
        helper.setText(R.id.order_tag, sbTags.toString().trim());
        // setGone(id, true) shows the view and false sets it GONE, so the tag appears only when
        // the text is non-empty.
        helper.setGone(R.id.order_tag, sbTags.toString().trim().length() != 0);
        helper.setGone(R.id.txt_makeup, order.getIsSupplement() == 1);
        // Category 2 takes precedence over shipper type 3 for both the label and its background.
        // When neither applies, the view is hidden and its background resource is 0.
        helper.setGone(R.id.txt_wareHouse, order.getSubbillCategory() == 2 || order.getShipperType() == 3);
        helper.setText(R.id.txt_wareHouse, order.getSubbillCategory() == 2 ? "代仓" : order.getShipperType() == 3 ? "代配" : "");
        helper.setBackgroundRes(R.id.txt_wareHouse, order.getSubbillCategory() == 2 ? R.drawable.bg_cart_warehouse : order.getShipperType() == 3 ? R.drawable.bg_cart_delivery : 0);

        CommodityThumbnailView thumbnailWrapper = helper.getView(R.id.thumbnail_wrapper);
        thumbnailWrapper.setOrderDetailListData(order.getDetailList());

        List<Integer> actions = order.getButtonList();
        OrderActionsView actionsView = helper.getView(R.id.order_list_button_view);
        // A fee is passed only for pay type 3 at sub-bill status 4; every other case passes 0.
        actionsView.showActionButtons(actions, order.getSubBillStatus(),
                order.getBillSource() == 2, (order.getPayType() == 3 && order.getSubBillStatus() == 4) ? order.getFee() : 0);

        StringBuilder sbInfo = new StringBuilder();
        // The leading count is the number of detail lines, followed by the formatted total
        // quantity.
        sbInfo.append(order.getDetailList().size()).append("种商品共").append(CollectionUtils.formatNumber(order.getTotalNum())).append("件，");
        TextView tvInfo = helper.getView(R.id.order_info);
        tvInfo.setText(sbInfo.toString());
        // The same builder is emptied and reused for the price text, which is appended after the
        // plain info already set on tvInfo.
        sbInfo.delete(0, sbInfo.toString().length()).append("合计").append("¥").append(CollectionUtils.formatPrice(order.getTotalAmount()));
        if (order.getInspectionDepositTotalAmount() > 0) {
            sbInfo.append(" ").append("含押金").append("¥").append(CollectionUtils.formatPrice(order.getInspectionDepositTotalAmount()));
        }
        tvInfo.append(buildPriceSpan(order, sbInfo.toString()));
        GlideImageView supplierAvatar = helper.getView(R.id.supplier_icon);
        supplierAvatar.setImageURL(order.getImgUrl());
        helper.setText(R.id.shop_name, "采购商：" + order.getShopName());

        // Reads the visibility that showActionButtons has just set, so it must stay after that
        // call. The divider shows only when the button row is visible.
        helper.setGone(R.id.button_view_div, helper.getView(R.id.order_list_button_view).getVisibility() == View.VISIBLE);
    }

    /**
     * Does nothing when the order is not in the list.
     */
    void removeOrder(OrderResp order) {
        int index = indexOfOrder(order);
        if (index > -1) {
            remove(index);
        }
    }

    /**
     * Changes nothing if the original order is not found or the replacer is null.
     */
    void replaceOrder(OrderResp original, OrderResp replacer) {
        final int index = indexOfOrder(original);
        if (index != -1 && replacer != null) {
            setData(index, replacer);
        }
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = super.onCreateDefViewHolder(parent, viewType);
        // Only ids registered here trigger the item-child click listener. Any button added to the
        // layout needs its id added here and handled in the fragment's switch.
        viewHolder.addOnClickListener(R.id.button_order_actions_again)
                .addOnClickListener(R.id.button_order_actions_rejected)
                .addOnClickListener(R.id.button_order_actions_confirm)
                .addOnClickListener(R.id.button_order_actions_return_exchange)
                .addOnClickListener(R.id.button_order_actions_return_exchange_detail)
                .addOnClickListener(R.id.thumbnail_wrapper)
                .addOnClickListener(R.id.button_order_actions_makeup)
                .addOnClickListener(R.id.button_order_actions_cancel)
                .addOnClickListener(R.id.button_order_actions_finish)
                .addOnClickListener(R.id.button_order_actions_pay)
                .addOnClickListener(R.id.goto_supplier);
        return viewHolder;
    }
}

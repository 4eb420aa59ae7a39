/*
 * Renders each order line: product name, image, spec, warehouse tag, ordered, shipped and
 * signed-for quantities, unit price, amount and a struck-through old price, plus deposit and
 * bundle sub-lists. The warehouse type is one value for the whole list and is set together with
 * the data. A label chosen at construction switches subtotal mode. That mode controls the red
 * highlighting of quantities that differ from the ordered amount, and whether signed quantities
 * and amounts are shown.
 */
package com.pelvatix.citymall.app.order.detail;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.order.OrderStatusText;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDepositBean;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.widgets.order.AppendGoodsList;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class OrderListDetailAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {
    /**
     * Label printed before the line amount; only the value "小计" turns on subtotal mode.
     */
    private final String subtotalLabel;

    OrderListDetailAdapter() {
        // The no-argument form starts with no data and in subtotal mode.
        this(null, "小计");
    }

    public OrderListDetailAdapter(@Nullable List<OrderDetailBean> data, String subtotalLabel) {
        super(R.layout.list_item_order_commodity_detail, data);
        this.subtotalLabel = subtotalLabel;
    }

    private boolean isSubtotalMode() {
        return "小计".equals(subtotalLabel);
    }

    private CharSequence highlightText(String text, boolean highlightSign) {
        // Highlights from just after the first full-width colon to the end, and leaves text ending
        // in "-" plain. For example, "发货：5箱" colours "5箱". With no colon, indexOf gives -1, so the
        // whole text is coloured.
        if (isSubtotalMode() && highlightSign && !text.endsWith("-")) {
            SpannableString spannableString2 = new SpannableString(text);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#ED5655")), text.indexOf("：") + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString2;
        } else {
            return text;
        }
    }

    private int warehouseType;

    public void setDataWithWarehouse(List<OrderDetailBean> data, int type) {
        // The type is stored before setNewData because rebinding reads it for every row's tag.
        this.warehouseType = type;
        this.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean item) {
        helper.setText(R.id.txt_productName, item.getProductName());
        GlideImageView iv = helper.getView(R.id.img_imgUrl);
        iv.setImageURL(item.getImgUrl());
        helper.setText(R.id.txt_productSpec, item.getProductSpec());
        // Type 0 hides the tag; any positive type shows its name and icon.
        helper.setGone(R.id.txt_wareHouse, warehouseType > 0);
        helper.setText(R.id.txt_wareHouse, OrderStatusText.getDeliveryTypeName(warehouseType));
        helper.setBackgroundRes(R.id.txt_wareHouse, OrderStatusText.getDeliveryIconRes(warehouseType));
        helper.setText(R.id.txt_order_num, "订货： " + CollectionUtils.formatNum(item.getProductNum()) + item.getSaleUnitName());
        // The shipped amount is "-" before status 2 and in status 7. Status 2 uses the 预发货 prefix
        // instead of 发货, and the value is highlighted when the adjusted amount differs from the
        // ordered one.
        String adjustmentNum = item.getSubBillStatus() < 2 || item.getSubBillStatus() == 7 ? "-"
                : CollectionUtils.formatNum(item.getAdjustmentNum()) + item.getAdjustmentUnit();
        String delivery = item.getSubBillStatus() == 2 ? "预发货：" + adjustmentNum : "发货：" + adjustmentNum;
        helper.setText(R.id.txt_delivery_num, highlightText(delivery, item.getAdjustmentNum() != item.getProductNum()));

        List<OrderDepositBean> deposits = item.getDepositList();
        // Each sub-list is shown only when it has entries; bundles also need bundling type 1.
        helper.setGone(R.id.ocd_deposit_goods, deposits != null && deposits.size() > 0);
        AppendGoodsList depositGoodsList = helper.getView(R.id.ocd_deposit_goods);
        depositGoodsList.setData(deposits);
        List<ProductBean> bundleGoodsList = item.getBundleGoodsList();
        helper.setGone(R.id.ocd_bundle_goods, item.getBundlingGoodsType() == 1 && !CollectionUtils.isEmpty(bundleGoodsList));
        AppendGoodsList bundleGoods = helper.getView(R.id.ocd_bundle_goods);
        bundleGoods.setBundleList(bundleGoodsList);

        // The signed quantity appears outside subtotal mode, or in statuses 4, 6 and 8; otherwise
        // it shows "-", which highlightText leaves uncoloured.
        String acceptance = "签收： " + (!isSubtotalMode() || item.getSubBillStatus() == 4 || item.getSubBillStatus() == 6 || item.getSubBillStatus() == 8 ? CollectionUtils.formatNum(item.getInspectionNum()) + item.getInspectionUnit() : "-");
        helper.setText(R.id.txt_confirm_num, highlightText(acceptance, item.getInspectionNum() != item.getProductNum()));//签收数
        helper.setText(R.id.sale_unit_spec, "¥" + CollectionUtils.formatPrice(item.getInspectionPrice()) + "/" + item.getInspectionUnit());//单价
        // Outside subtotal mode the amount is printed as 0 after the label.
        helper.setText(R.id.total_cost, (subtotalLabel + "：¥" + CollectionUtils.formatPrice(isSubtotalMode() ? item.getInspectionAmount() : 0)));//小计
        // setVisible keeps the old price's space in the layout when hidden.
        helper.setVisible(R.id.sale_unit_spec_old, item.getShowOldPrice() == 1)
                .setText(R.id.sale_unit_spec_old, "¥" + CollectionUtils.formatPrice(item.getOldProductPrice()) + "/" + item.getSaleUnitName());//旧价
        TextView goodPrice = helper.getView(R.id.sale_unit_spec_old);
        // setFlags replaces the paint's other flags with strike-through, and this runs on every
        // bind.
        goodPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}

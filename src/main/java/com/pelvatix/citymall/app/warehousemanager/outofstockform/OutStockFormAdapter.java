/*
 * Renders each out-of-stock line item into a row with a serial number, product code and name, spec
 * and unit, and ordered and delivered quantities. Each row also shows the shortage count, amount
 * and rate. The spec unit string is split at its last slash into spec and unit, and row
 * backgrounds alternate by position.
 */
package com.pelvatix.citymall.app.warehousemanager.outofstockform;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.warehousemanager.OutStockDetailListResp;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class OutStockFormAdapter extends BaseQuickAdapter<OutStockDetailListResp.OutStockDetailBean, BaseViewHolder> {
    public OutStockFormAdapter(@Nullable List<OutStockDetailListResp.OutStockDetailBean> data) {
        super(R.layout.list_item_warehours_out_stock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutStockDetailListResp.OutStockDetailBean item) {
        String specUnit = item.getSpecUnit();
        String unit = "";
        // For "500g/box", the last slash is at index 4, so unit becomes "box" and spec becomes
        // "500g". Without a slash, the whole string is the spec and unit stays blank.
        if (item.getSpecUnit().lastIndexOf("/")>-1) {
            unit = item.getSpecUnit().substring(item.getSpecUnit().lastIndexOf("/") + 1);
            specUnit = item.getSpecUnit().substring(0, item.getSpecUnit().lastIndexOf("/"));
        }
        // Layout position is zero-based, so the first row shows 1.
        helper.setText(R.id.txt_number, helper.getLayoutPosition() + 1 + "")
                .setText(R.id.txt_code, item.getProductCode())
                .setText(R.id.txt_name, item.getProductName())
                .setText(R.id.txt_spec, specUnit)
                .setText(R.id.txt_unit, unit)
                .setText(R.id.txt_order_number, item.getOriReserveNum())
                .setText(R.id.txt_order_amount, CollectionUtils.formatAmount(item.getOriReserveAmount()))
                .setText(R.id.txt_send_number, item.getDeliveryNum())
                .setText(R.id.txt_lack_number, item.getDeliveryLackNum())
                .setText(R.id.txt_lack_amount, CollectionUtils.formatAmount(item.getDeliveryLackAmount()))
                .setText(R.id.txt_lack_rate, item.getDeliveryLackRate())
        ;
        // Even positions get white and odd positions a light grey, which gives striped rows.
        helper.getView(R.id.ll_item).setBackgroundColor(Color.parseColor(helper.getLayoutPosition() % 2 == 0 ? "#ffffff" : "#FAFAFA"));
    }
}

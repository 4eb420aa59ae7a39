/*
 * Renders each quotation record into a list row: bill number, source group, target shops,
 * effective period, creator, bill date and a status badge.
 */
package com.pelvatix.citymall.app.pricemanager.quotation;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.pricemanager.quotation.detail.QuotationDetailActivity;
import com.pelvatix.citymall.bean.pricemanager.QuotationResp;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

import java.util.List;

public class QuotationListAdapter extends BaseQuickAdapter<QuotationResp.RecordsBean,BaseViewHolder> {
    QuotationListAdapter(@Nullable List<QuotationResp.RecordsBean> data) {
        super(R.layout.list_item_price_manager_quotation, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuotationResp.RecordsBean item) {
        String shopName = "";
        // When CollectionUtils counts more than one entry in getShopIDNum, the label is built from
        // that value plus a suffix; otherwise it is the shop name, or a placeholder literal if the
        // name is empty.
        if (CollectionUtils.count(item.getShopIDNum()) > 1) {
            shopName = item.getShopIDNum() + "家门店";
        } else if (TextUtils.isEmpty(item.getShopName())) {
            shopName = "无";
        } else {
            shopName = item.getShopName();
        }
        holder.setText(R.id.txt_billNo, "报价单号：" + item.getBillNo())
                .setText(R.id.txt_shopName, "报价来源：" + item.getGroupName())
                .setText(R.id.txt_groupName, "报价对象：" + shopName)
                .setText(R.id.txt_priceDate, "生效期限：" + QuotationDetailActivity.formatPriceDate(item.getPriceStartDate(), item.getPriceEndDate()))
                .setText(R.id.txt_billCreateBy, "创建人：" + item.getBillCreateBy())
                .setText(R.id.txt_billDate, DateUtils.format(DateUtils.parse(item.getBillDate(), "yyyyMMdd"), "yy / MM / dd"));
        // Status codes 1 to 6 each select a badge drawable; any other code leaves 0, and setting
        // resource 0 shows no image.
        int statueResource = 0;
        if (item.getBillStatus() == 2) {
            statueResource = R.drawable.ic_price_manager_audit;
        } else if (item.getBillStatus() == 6) {
            statueResource = R.drawable.ic_price_manager_abandon;
        } else if (item.getBillStatus() == 5) {
            statueResource = R.drawable.ic_price_manager_expire;
        } else if (item.getBillStatus() == 1) {
            statueResource = R.drawable.ic_price_manager_no_audit;
        } else if (item.getBillStatus() == 3) {
            statueResource = R.drawable.ic_price_manager_reject;
        } else if (item.getBillStatus() == 4) {
            statueResource = R.drawable.ic_price_manager_cancel;
        }
        holder.setImageResource(R.id.img_logoUrl, statueResource);
    }
}

/*
 * Lists the shops that can be chosen for an invoice, with each row showing the shop name,
 * purchaser name, contact and image, and a check box that reflects the item's select flag. When a
 * new list replaces the old one, selection flags are copied from old items to new items with the
 * same shop id, so a refresh keeps what the user ticked.
 */
package com.pelvatix.citymall.app.invoice.select.shop;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.invoice.InvoiceShopBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

/**
 * desc   : 选择门店列表 的适配器
 */

public class SelectShopAdapter extends BaseQuickAdapter<InvoiceShopBean, BaseViewHolder> {

    SelectShopAdapter() {
        super(R.layout.item_invoice_select_shop);
    }

    /**
     * Runs on the incoming list before it replaces mData. For example, if old shop "A" was
     * selected and the new list holds an item with id "A", that item becomes selected. New items
     * with no match keep their own flag.
     */
    private void syncSelectState(@Nullable List<InvoiceShopBean> data) {
        if (CollectionUtils.isEmpty(mData) || CollectionUtils.isEmpty(data)) {
            return;
        }

        for (InvoiceShopBean newData : data) {
            for (InvoiceShopBean orgData : mData) {
                if (newData.getShopID().equals(orgData.getShopID())) {
                    newData.setSelect(orgData.isSelect());
                    break;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceShopBean item) {
        helper.setText(R.id.iss_shop_name, item.getShopName())
                .setText(R.id.iss_group_name, item.getPurchaserName())
                .setText(R.id.iss_contact, String.format("联系人：%s/%s", item.getShopAdmin(), item.getShopPhone()))
                .<GlideImageView>getView(R.id.iss_image)
                .setImageURL(item.getImagePath());

        helper.getView(R.id.iss_check_box).setSelected(item.isSelect());
    }

    @Override
    public void setNewData(@Nullable List<InvoiceShopBean> data) {
        // Must come before super.setNewData, which replaces mData and would leave no old flags to
        // copy.
        syncSelectState(data);
        super.setNewData(data);
    }
}

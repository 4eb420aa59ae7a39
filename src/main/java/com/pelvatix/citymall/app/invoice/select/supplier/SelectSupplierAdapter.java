/*
 * Renders one supplier per row of the supplier list using the item_invoice_select_supplier layout.
 */
package com.pelvatix.citymall.app.invoice.select.supplier;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.invoice.InvoiceSupplierBean;
import com.pelvatix.citymall.common.PhoneUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;

public class SelectSupplierAdapter extends BaseQuickAdapter<InvoiceSupplierBean, BaseViewHolder> {

    public SelectSupplierAdapter() {
        super(R.layout.item_invoice_select_supplier);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceSupplierBean item) {
        // Each row shows the shop name, the group name, and a contact line made of the contact
        // person and the phone passed through PhoneUtils.formatPhone, then loads the shop image
        // URL into the GlideImageView.
        helper.setText(R.id.iss_shop, item.getSupplyShopName())
                .setText(R.id.iss_group, item.getGroupName())
                .setText(R.id.iss_contact, String.format("联系方式：%s / %s", item.getLinkMan(), PhoneUtils.formatPhone(item.getLinkPhone())))
                .<GlideImageView>getView(R.id.iss_image)
                .setImageURL(item.getSupplyShopImagePath());
    }
}

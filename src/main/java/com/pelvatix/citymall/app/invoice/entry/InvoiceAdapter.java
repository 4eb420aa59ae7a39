/*
 * Binds InvoiceBean records to item_invoice rows for the invoice list, and lets the owner remove a
 * row by its bean.
 */
package com.pelvatix.citymall.app.invoice.entry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.invoice.InvoiceBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.CollectionUtils;
import lib.common.base.utils.DateUtils;

/**
 * 开票记录列表：供应商门店、发票类型、抬头、金额和申请时间。
 */
public class InvoiceAdapter extends BaseQuickAdapter<InvoiceBean, BaseViewHolder> {

  InvoiceAdapter() {
    super(R.layout.item_invoice);
  }

  /**
   * 从列表中移除这条发票。
   */
  public void removeItem(InvoiceBean item) {
    // indexOf matches through InvoiceBean.equals. A bean not in the list gives -1, and nothing is
    // removed.
    int index = getData().indexOf(item);
    if (index >= 0) {
      remove(index);
    }
  }

  @Override
  protected void convert(BaseViewHolder helper, InvoiceBean item) {
    // The special VAT label is used only for type 2, and the amount is prefixed with ¥. The shop
    // image URL is handed to the GlideImageView after all the text setters.
    helper.setText(R.id.ii_shop_name, item.getSupplyShopName())
        .setText(R.id.ii_invoice_type, item.getInvoiceType() == 2 ? "增值税专用发票" : "增值税普通发票")
        .setText(R.id.ii_invoice_title, item.getInvoiceTitle())
        .setText(R.id.ii_amount, String.format("¥%s", CollectionUtils.formatAmount(item.getInvoiceAmount())))
        .setText(R.id.ii_time, DateUtils.formatTime(item.getCreateTime()))
        .<GlideImageView>getView(R.id.ii_image)
        .setImageURL(item.getSupplyShopImagePath());
  }
}

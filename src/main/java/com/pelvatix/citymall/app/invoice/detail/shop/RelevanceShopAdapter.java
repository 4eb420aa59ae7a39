/*
 * Renders each linked shop as a row from one item layout, filling the shop name and an order-count
 * label.
 */
package com.pelvatix.citymall.app.invoice.detail.shop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.invoice.RelevanceShopBean;

public class RelevanceShopAdapter extends BaseQuickAdapter<RelevanceShopBean, BaseViewHolder> {

  RelevanceShopAdapter() {
    super(R.layout.item_invoice_relevance_shop);
  }

  @Override
  protected void convert(BaseViewHolder helper, RelevanceShopBean item) {
    // With %s the count is formatted as text whatever its type, so a null count prints as "null".
    helper.setText(R.id.irs_shop_name, item.getShopName())
        .setText(R.id.irs_bill_num, String.format("订单数：%s", item.getBillCount()));
  }
}

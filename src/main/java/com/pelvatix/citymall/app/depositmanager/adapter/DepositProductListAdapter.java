/*
 * Fills one nested row for a deposited product: its name, the refundable quantity followed
 * directly by the product unit, and the refundable amount prefixed with the yen sign and formatted
 * by CollectionUtils.formatAmount. DepositManagerListAdapter uses it for each supplier's deposit
 * list.
 */
package com.pelvatix.citymall.app.depositmanager.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.depositmanager.DepositManagerListResp;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class DepositProductListAdapter extends BaseQuickAdapter<DepositManagerListResp.RecordsBean.DepositListBean, BaseViewHolder> {
    public DepositProductListAdapter(@Nullable List<DepositManagerListResp.RecordsBean.DepositListBean> data) {
        super(R.layout.list_item_deposit_manage_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositManagerListResp.RecordsBean.DepositListBean item) {
        TextView productName = helper.getView(R.id.deposit_product_name);
        TextView productNumber = helper.getView(R.id.deposit_product_number);
        TextView productPrice = helper.getView(R.id.deposit_product_price);
        productName.setText(item.getProductName());
        productNumber.setText(item.getRefundableNum() + item.getProductUnit());
        // Unlike the supplier total, this amount is plain text with no colored span.
        productPrice.setText("\u00A5" + CollectionUtils.formatAmount(item.getRefundableAmount()));
    }
}

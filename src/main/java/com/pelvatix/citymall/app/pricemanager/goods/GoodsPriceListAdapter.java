/*
 * Renders goods price rows, each with the product name and, when present, its description behind a
 * spec prefix.
 */
package com.pelvatix.citymall.app.pricemanager.goods;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.pricemanager.PriceGoodsResp;

import java.util.List;

public class GoodsPriceListAdapter extends BaseQuickAdapter<PriceGoodsResp.ProductListBean, BaseViewHolder> {

    /**
     * Package-private; the fragment creates it with null data.
     */
    GoodsPriceListAdapter(@Nullable List<PriceGoodsResp.ProductListBean> data) {
        super(R.layout.list_item_price_manager_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceGoodsResp.ProductListBean item) {
        // An empty or null description leaves the field blank instead of showing the bare prefix.
        helper.setText(R.id.txt_productName, item.getProductName())
                .setText(R.id.txt_productDesc, TextUtils.isEmpty(item.getProductDesc()) ? "" : ("规格：" + item.getProductDesc()));
    }
}

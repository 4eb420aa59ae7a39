/*
 * Shows the products bundled with the current one, each with image, name, spec and quantity.
 * Tapping a row opens that product's detail page through the router, passing its product ID.
 */
package com.pelvatix.citymall.app.main.category.productDetail.adapters;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.pelvatix.citymall.utils.router.RouterUtils;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class BundProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public BundProductAdapter(List<ProductBean> data) {
        super(R.layout.list_item_product_detail_bund, data);

        setOnItemClickListener(this::openProductDetail);
    }

    private void openProductDetail(BaseQuickAdapter adapter, View view, int position) {
        ProductBean product = getItem(position);
        // A null item ends the tap without navigating.
        if (product == null) {
            return;
        }

        RouterUtils.navigateWithObject("/activity/product/productDetail", product.getProductID());
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {

        String numText = String.format("x %s %s", CollectionUtils.formatNumber(item.getSpecNum()), item.getSaleUnitName());
        SpannableString specNum = new SpannableString(numText);
        // Enlarges the text between the "x " prefix and the last two characters by 1.3. For "x 12
        // L" (length 6) the span covers indices 2 to 4, that is "12". With a two-character unit it
        // also takes the trailing space.
        specNum.setSpan(new RelativeSizeSpan(1.3f), 2, numText.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        GlideImageView imgProduct = helper.getView(R.id.pdb_image);
        imgProduct.setImageURL(item.getImgUrl());

        helper.setText(R.id.pdb_name, item.getProductName())
                .setText(R.id.pdb_spec, String.format("规格：%s", item.getSpecContent()))
                .setText(R.id.pdb_num, specNum);
    }
}

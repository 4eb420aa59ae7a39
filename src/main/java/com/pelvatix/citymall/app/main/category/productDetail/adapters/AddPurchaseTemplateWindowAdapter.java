/*
 * Lists a product's specs in the add-to-template window. Each row shows the price per sale unit,
 * the spec details and a join button. Button taps go back to the product detail view, which picks
 * what to show from the spec's join flag.
 */
package com.pelvatix.citymall.app.main.category.productDetail.adapters;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.category.productDetail.ProductDetailView;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.List;

public class AddPurchaseTemplateWindowAdapter extends BaseQuickAdapter<ProductBean.SpecsBean, BaseViewHolder> {

    /**
     * The parent product, which CartUtil needs alongside each spec to decide price visibility and
     * stock.
     */
    private ProductBean product;
    private ProductDetailView detailView;

    public AddPurchaseTemplateWindowAdapter(ProductDetailView detailView, ProductBean product, List<ProductBean.SpecsBean> specs) {
        super(R.layout.list_item_product_detail_add_purchase_template, specs);

        this.product = product;
        this.detailView = detailView;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean.SpecsBean item) {

        TextView txtSpecPrice = helper.getView(R.id.specPrice);
        // price is masked when it may not be shown
        String priceUnit = String.format("¥%s/%s",
                CartUtil.SpecDisplay.isPriceVisible(product, item) ? Double.valueOf(item.getProductPrice()) : "**",
                item.getSaleUnitName());

        SpannableString spannableString = new SpannableString(priceUnit);

        // Only the first character, the currency sign, is shrunk to 80% of the current text size.
        // At 40px text that gives a 32px span, truncated to int.
        float txtSize = txtSpecPrice.getTextSize() * 0.8f;
        spannableString.setSpan(new AbsoluteSizeSpan((int) txtSize),
                0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        txtSpecPrice.setText(spannableString);

        String description = "规格：" + item.getSpecContent();

        // Stock and minimum purchase are appended only when positive, so zero or negative values
        // are left out. The values print as doubles, e.g. stock 12 shows as 12.0.
        double stock = CartUtil.SpecDisplay.stockOf(product, item);
        if (stock > 0) {
            description += String.format(" | 库存：%s", stock);
        }

        Double minBuyNum = CartUtil.SpecDisplay.minBuyNum(item);
        if (minBuyNum > 0) {
            description += String.format(" | 起购：%s%s起", minBuyNum, item.getSaleUnitName());
        }

        TextView txtSpecContent = helper.getView(R.id.specContent);
        txtSpecContent.setText(description);

        // Flag 1 means the spec is already in the template. Any other value is treated as not
        // joined.
        int isJoin = item.getIsJionPurchaseList();
        TextView btnAddPurchaseTemplate = helper.getView(R.id.addPurchaseTemplate);
        updateTemplateButton(txtSpecPrice, btnAddPurchaseTemplate, isJoin);

        btnAddPurchaseTemplate.setOnClickListener(v -> onTemplateClick(item, v));
    }

    private void onTemplateClick(ProductBean.SpecsBean item, View btnTemplate) {
        // Joined specs go to showSpecDetail, and all others to showSpecPrice.
        if (1 == item.getIsJionPurchaseList()) {
            this.detailView.showSpecDetail(item);
        } else {
            this.detailView.showSpecPrice(item);
        }
    }

    /**
     * Keeps the button label, the selected state and the colors of the button and price text in
     * step with the join flag.
     */
    private void updateTemplateButton(TextView txtSpecPrice, TextView btnAddPurchaseTemplate, int isJoin) {
        boolean joined = 1 == isJoin;

        btnAddPurchaseTemplate.setText(joined ? "已添加" : "添加");
        btnAddPurchaseTemplate.setTextColor(Color.parseColor(joined ? "#ED5655" : "#ffffff"));
        btnAddPurchaseTemplate.setSelected(joined);

        txtSpecPrice.setTextColor(Color.parseColor(joined ? "#ED5655" : "#999999"));
    }
}

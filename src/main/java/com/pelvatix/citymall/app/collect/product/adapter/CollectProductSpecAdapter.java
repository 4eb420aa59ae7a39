/*
 * Binds one row per product spec of a collected product, picking for each spec a low-stock alert,
 * a cart quantity input or a status text, then filling the price, unit and a combined detail line.
 * The product, the stock flag and the two listeners are shared by every row, and setData swaps
 * both the list and the product. When the product's discount rule type is 7, the discount price
 * becomes the main price and the regular price is drawn struck through beside it.
 */
package com.pelvatix.citymall.app.collect.product.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartInputWatcher;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.ProductBean.SpecsBean;
import com.pelvatix.citymall.wigdet.CartInputView;
import com.pelvatix.citymall.wigdet.ProductArriveAlertTextView;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class CollectProductSpecAdapter extends BaseQuickAdapter<SpecsBean, BaseViewHolder> {
    private ProductBean product;
    private boolean showStock;
    private CartInputWatcher.OnCountChangeListener cartListener;
    private ListAdapter.OnSpecChangeListener numListener;

    CollectProductSpecAdapter(@Nullable List<SpecsBean> data, ProductBean product, boolean showStock, CartInputWatcher.OnCountChangeListener cartListener, ListAdapter.OnSpecChangeListener numListener) {
        super(R.layout.view_collect_spec, data);
        this.product = product;
        this.showStock = showStock;
        this.cartListener = cartListener;
        this.numListener = numListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecsBean spec) {
        // This is tested only after the low-stock check: an empty status text leads to the cart
        // input, and any other text replaces it.
        String specStatusText = CartUtil.SpecDisplay.statusText(product, spec);
        // Here setGone(id, true) shows a view and false removes it, so exactly one of the three
        // controls stays visible in each branch.
        if (ProductArriveAlertTextView.isLowStockRemindable(spec)) {
            helper.setGone(R.id.shopCartNum, false);
            helper.setGone(R.id.txt_price_invisible, false);
            helper.setGone(R.id.txt_arrive_alert, true);
            ProductArriveAlertTextView txtAnswer = helper.getView(R.id.txt_arrive_alert);
            txtAnswer.bindProduct(product, spec);
            // The spec is stamped with the product ID in this branch and in the status branch,
            // while the cart-input branch passes the product itself to bindProduct.
            spec.setProductID(product.getProductID());
        } else if (TextUtils.isEmpty(specStatusText)) {
            helper.setGone(R.id.shopCartNum, true);
            helper.setGone(R.id.txt_price_invisible, false);
            helper.setGone(R.id.txt_arrive_alert, false);
            CartInputView shopInput = helper.getView(R.id.shopCartNum);
            shopInput.bindProduct(spec, product, cartListener, numListener);
        } else {
            helper.setGone(R.id.shopCartNum, false);
            helper.setGone(R.id.txt_arrive_alert, false);
            helper.setGone(R.id.txt_price_invisible, true);
            helper.setText(R.id.txt_price_invisible, specStatusText);
            spec.setProductID(product.getProductID());
        }
        // When the price is hidden it reads "**" and the struck-through old price below is skipped
        // as well.
        boolean showPrice = CartUtil.SpecDisplay.isPriceVisible(product, spec);
        // Discount rule type 7 sells at the discount price and shows the original price struck through
        double priceShow = product.getDiscountRuleType() == 7 ? spec.getDiscountPrice() : spec.getProductPrice();
        helper.setText(R.id.txt_price, showPrice ? CollectionUtils.formatMoney(priceShow) : "**")
                .setText(R.id.txt_saleUnitName, "/" + spec.getSaleUnitName());
        String priceText = CartUtil.SpecDisplay.priceText(product, spec);
        // Whether the minimum-buy tag appears is decided by minBuyNum, but the tag prints
        // getBuyMinNum; a zero deposit likewise gives an empty tag.
        String buyMinText = CartUtil.SpecDisplay.minBuyNum(spec) == 0 ? "" : "[" + CollectionUtils.formatNumber(spec.getBuyMinNum()) + spec.getSaleUnitName() + "起购]";
        String depositText = CollectionUtils.isZero(spec.getDepositTotalPrice()) ? "" : "[每" + spec.getSaleUnitName() + "押金：¥" + CollectionUtils.formatMoney(spec.getDepositTotalPrice()) + "]";
        String stockText = showStock ?
                "[库存：" + CollectionUtils.formatNumber(spec.getUsableStock()) + "]"
                : "";
        // Shown when the spec content, minimum-buy, deposit or price text is non-empty, and the
        // parts join in the order content, stock, price, minimum-buy, deposit.
        helper.setGone(R.id.txt_specContent, !TextUtils.isEmpty(spec.getSpecContent()) || !TextUtils.isEmpty(buyMinText) || !TextUtils.isEmpty(depositText) || !TextUtils.isEmpty(priceText));
        helper.setText(R.id.txt_specContent, spec.getSpecContent() + stockText + priceText + buyMinText + depositText);
        // The quantity frame shows only while the product is not in edit mode.
        helper.setGone(R.id.fl_num, !product.isEdit());
        if (showPrice && product.getDiscountRuleType() == 7) {
            String text = "¥" + CollectionUtils.formatMoney(spec.getProductPrice()) + "/" + spec.getSaleUnitName();
            SpannableString spannableString = new SpannableString(text);
            // Enlarges only the amount between the currency sign and the first slash: for
            // "¥12.50/kg" the span runs from index 1 to 6, which covers "12.50".
            spannableString.setSpan(new RelativeSizeSpan(1.6f), 1, text.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setGone(R.id.txt_old_price, true)
                    .setText(R.id.txt_old_price, spannableString);
            ((TextView) helper.getView(R.id.txt_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Hiding the view here means a recycled row never shows an old price left over from a
            // type 7 product.
            helper.setGone(R.id.txt_old_price, false);
        }

    }

    /**
     * The list is replaced before the product field, and rows bound after this call read the new
     * product.
     */
    void setData(@Nullable List<SpecsBean> data, ProductBean product) {
        setNewData(data);
        this.product = product;
    }
}

/*
 * Renders one spec row of a product. It builds a description line with a red spec prefix and
 * optional price, minimum-buy, stock and deposit parts. It shows a price with an optional
 * struck-through old price. Then it shows exactly one of three views: a cart quantity input, an
 * arrival-alert label or a status text. onlineStatus is read once from the cached user at
 * construction and decides whether prices are shown or masked. bindSpec resets the visibility of
 * the right-hand views on each call, so a reused row does not keep the previous spec's state.
 */
package com.pelvatix.citymall.app.main.category.productList;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.cart.CartInputWatcher;
import com.pelvatix.citymall.app.main.cart.ListAdapter;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.wigdet.CartInputView;
import com.pelvatix.citymall.wigdet.ProductArriveAlertTextView;
import lib.base.core.utils.DecimalUtil;

public class ProductSpecView extends RelativeLayout {
    @BindView(R.id.specContent)
    TextView mSpecContent;
    @BindView(R.id.productPrice)
    TextView mProductPrice;
    @BindView(R.id.specStatus)
    TextView mSpecStatus;
    @BindView(R.id.shopCartNum)
    CartInputView cartInputView;
    @BindView(R.id.old_productPrice)
    TextView mOldProductPrice;
    @BindView(R.id.txt_arrive_alert)
    ProductArriveAlertTextView mAlertText;
    private Unbinder unbinder;
    /**
     * Stays 0 when there is no cached user, which masks every price in bindSpec.
     */
    private int onlineStatus;

    public ProductSpecView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSpecView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflated without a parent, then added as a child filling this layout.
        ViewGroup itemView = (ViewGroup) View.inflate(
                context, R.layout.list_item_category_product_spec, null);
        unbinder = ButterKnife.bind(this, itemView);
        addView(itemView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean != null) {
            onlineStatus = userBean.getIsOnline();
        }
    }

    public void bindSpec(
            ProductBean product, ProductBean.SpecsBean spec, CartInputWatcher.OnCountChangeListener countChangeListener,
            ListAdapter.OnSpecChangeListener specChangeListener) {
        if (spec == null) {
            return;
        }
        String unimName = spec.getSaleUnitName();
        Double productPrice = spec.getProductPrice();
        boolean priceIsVisible = product.getPriceIsVisible();
        // For example, online 1, a price of 12.5 and a visible flag show the price. Any other
        // online status, a price of exactly -2 or a hidden flag shows "**" instead.
        boolean displayPrice = onlineStatus == 1 && -2 != Double.valueOf(productPrice) && priceIsVisible;
        String specContent = TextUtils.isEmpty(spec.getSpecContent()) ? "" : spec.getSpecContent();
        // The length of the bare spec text is captured before the additions. For example, a spec
        // text of "500g" colors indices 0 to 3 red, and the added parts keep the default color.
        int lenSpec = specContent.length();
        String priceTip = CartUtil.SpecDisplay.priceText(product, spec);
        if (!TextUtils.isEmpty(priceTip)) {
            specContent = specContent + " " + priceTip;
        }
        Double buyMinNum = spec.getBuyMinNum();
        // A minimum of 0 or 1 adds nothing. Otherwise the suffix holds the Double's string form,
        // for example "5.0", followed by the unit name.
        if (buyMinNum != 0 && buyMinNum != 1) {
            specContent = specContent + String.format(" [%s%s起购] ", buyMinNum, unimName);
        }
        double stockNumber = CartUtil.SpecDisplay.stockOf(product, spec);
        // The stock part is added only for nonzero stock, so a stock of 0 shows no stock text.
        if (0 != stockNumber) {
            specContent = specContent + String.format(" | 库存：%s", stockNumber);
        }
        Double depositTotalPrice = spec.getDepositTotalPrice();
        if (depositTotalPrice != null && depositTotalPrice > 0) {
            specContent = specContent + String.format(" [每%s押金：¥%s] ", unimName, depositTotalPrice);
        }
        SpannableString specSpan = new SpannableString(specContent);
        // An empty string gets no span, because setting a span on it would have no range to cover.
        if (specContent.length() > 0) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ed5655"));
            specSpan.setSpan(colorSpan, 0, lenSpec, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mSpecContent.setText(specSpan);
        // Discount rule type 7 shows discountPrice; every other case shows productPrice.
        double shownPrice = spec.getDiscount() != null && 7 == spec.getDiscount().getDiscountRuleType()
                ? spec.getDiscountPrice() : productPrice.doubleValue();
        String priceText = "¥" + (displayPrice ? DecimalUtil.formatPrice(shownPrice) : "**")
                + " /" + unimName;
        SpannableString oldPriceText = new SpannableString(priceText);
        // Enlarges from index 1, just after "¥", up to the "/". With a masked price, "** " is
        // enlarged.
        oldPriceText.setSpan(
                new RelativeSizeSpan(1.6f), 1, priceText.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mProductPrice.setText(oldPriceText);
        //      旧价
        if (spec.getDiscount() != null && 7 == spec.getDiscount().getDiscountRuleType() && displayPrice) {
            // The old price appears only for a type-7 discount with prices shown; the paint flag
            // strikes it through.
            String oldPrice = "¥" +
                    DecimalUtil.formatPrice(spec.getProductPrice()) + "/" + unimName;
            SpannableString spanPrice = new SpannableString(oldPrice);
            oldPriceText.setSpan(
                    new RelativeSizeSpan(1.6f), 1, priceText.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mOldProductPrice.setVisibility(VISIBLE);
            mOldProductPrice.setText(spanPrice);
            mOldProductPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mOldProductPrice.setVisibility(GONE);
        }
        // Defaults to the status text with the cart input and alert hidden. The branches below
        // then choose the one view to show.
        mSpecStatus.setVisibility(VISIBLE);
        cartInputView.setVisibility(GONE);
        mAlertText.setVisibility(GONE);
        String statusText = CartUtil.SpecDisplay.statusText(product, spec);
        // An empty status means the spec can be bought, so the cart input is bound. Otherwise a
        // spec that allows a low-stock reminder shows the alert label, and any other spec shows
        // the status text.
        if (TextUtils.isEmpty(statusText)) {
            cartInputView.setVisibility(VISIBLE);
            cartInputView.bindProduct(spec, product, countChangeListener, specChangeListener);
            mSpecStatus.setVisibility(GONE);
        } else {
            if (ProductArriveAlertTextView.isLowStockRemindable(spec)) {
                mSpecStatus.setVisibility(GONE);
                mAlertText.setVisibility(VISIBLE);
                mAlertText.bindProduct(product, spec);
            } else {
                mSpecStatus.setText(statusText);
            }
        }
    }
    /**
     * Forwarded to the cart input, which must already be bound from the inflated layout.
     */
    public void setCartProduct(boolean isCartProduct){
        cartInputView.setCartProduct(isCartProduct);
    }

}

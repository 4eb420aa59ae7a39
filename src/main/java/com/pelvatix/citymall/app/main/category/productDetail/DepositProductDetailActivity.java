/*
 * Shows one deposit product passed in the route's "parcelable" extra as a square image banner, a
 * name, a price line and a spec line. onCreate inflates the layout, binds the views with
 * ButterKnife and lets ARouter fill depositProduct, then bindProduct renders it. The spec line
 * adds a per-standard-unit price, stock and a minimum order when their fields allow. The per-unit
 * price is masked for users who may not see prices.
 */
package com.pelvatix.citymall.app.main.category.productDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.utils.glide.GlideImageLoader;
import com.youth.banner.Banner;

import lib.common.base.utils.CollectionUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/activity/product/depositProductDetail")
public class DepositProductDetailActivity extends BaseLoadActivity {

    /**
     * Kept so onDestroy can release the views bound in onCreate.
     */
    private Unbinder unbinder;

    @BindView(R.id.deposit_banner)
    Banner mDepositBanner;
    @BindView(R.id.deposit_product_name)
    TextView mDepositProductName;
    @BindView(R.id.depositSpecContent)
    TextView mDepositSpecContent;
    @BindView(R.id.depositSpecPrice)
    TextView mDepositSpecPrice;

    /**
     * Filled by ARouter.inject from the intent extra, so it is valid only after that call.
     */
    @Autowired(name = "parcelable",required = true)
    ProductBean.SpecsBean.DepositProductsBean depositProduct;

    /**
     * The order matters: the layout must be inflated before binding, because binding looks up its
     * ids. Injection must run before bindProduct, because bindProduct reads depositProduct.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_deposit_detail);

        unbinder = ButterKnife.bind(this);

        ARouter.getInstance().inject(this);
        bindProduct(depositProduct);
    }

    /**
     * Sizes the banner before loading its images, then fills the name, price and spec views from
     * the same bean.
     */
    private void bindProduct(ProductBean.SpecsBean.DepositProductsBean bean) {
        adjustBannerSize();
        loadBannerImages(bean);
        showProductName(bean);
        showSpecInfo(bean);
    }

    private void adjustBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        // banner为正方形，边长取屏幕宽度的65%
        int bannerHeight = (int) (0.65 * screenWidth);
        // The same value is used for width and height, so on a 1080-pixel-wide screen the banner
        // is 702 by 702.
        mDepositBanner.setLayoutParams(new LinearLayout.LayoutParams(bannerHeight, bannerHeight));
    }

    /**
     * Puts the main image first, then each comma-separated sub image in order. For example, imgUrl
     * "m" and imgUrlSub "a,b" give [m, a, b], and either field may be null.
     */
    private void loadBannerImages(ProductBean.SpecsBean.DepositProductsBean bean) {
        List<String> bannerImgs = new ArrayList<>();
        String imgUrlSub = bean.getImgUrlSub();
        String imgUrl = bean.getImgUrl();
        if (imgUrl != null) {
            bannerImgs.add(imgUrl);
        }
        if (imgUrlSub != null) {
            String[] imgUrls1 = imgUrlSub.split(",");
            bannerImgs.addAll(Arrays.asList(imgUrls1));
        }
        mDepositBanner.setImages(bannerImgs).setImageLoader(new GlideImageLoader()).start();
    }

    private void showProductName(ProductBean.SpecsBean.DepositProductsBean bean) {
        mDepositProductName.setText(bean.getProductName());
    }

    /**
     * Builds the price text and the spec text separately. Each optional spec part is appended with
     * a " |" separator.
     */
    private void showSpecInfo(ProductBean.SpecsBean.DepositProductsBean bean) {
        String productPrice = String.format("¥%s", CollectionUtils.formatNumber(bean.getProductPrice()));
        // With no sale unit the price has no "/unit" suffix.
        String saleUnitName = bean.getSaleUnitName() == null ? "" : "/" + bean.getSaleUnitName();
        productPrice = String.format("%s%s", productPrice, saleUnitName);
        String specContent = bean.getSpecContent();
        // An empty or null spec shows a dash placeholder after the label.
        specContent = String.format("规格：%s", TextUtils.isEmpty(specContent) ? "——" : specContent);
        String assistUnitStatus = bean.getAssistUnitStatus();
        double assistUnitRate = bean.getRation();
        String standardUnitName = bean.getStandardUnitName();
        // 根据assistUnitStatus跟assistUnitRate决定是否显示
        boolean priceVisible = UserSession.isLoggedIn()
                && 1 == CacheStore.getCurrentUser().getIsOnline()
                && bean.isPriceIsVisible() && -2.0 != bean.getProductPrice();
        // The per-standard-unit price is added only when status is "1", the rate is nonzero and a
        // standard unit name exists. The nonzero rate also keeps the division below from dividing
        // by zero.
        if (TextUtils.equals(assistUnitStatus, "1") && 0.0 != assistUnitRate && !TextUtils.isEmpty(standardUnitName)) {
            // The price is divided by the rate and rounded half-up to two decimals. For example,
            // price 30 with rate 12 gives 2.50. It is computed only when the price may be shown.
            BigDecimal stdPrice = priceVisible
                    ? BigDecimal.valueOf(bean.getProductPrice()).divide(new BigDecimal(assistUnitRate), 2, RoundingMode.HALF_UP)
                    : null;
            // A hidden price is replaced by "**", and the unit name is still shown.
            String perStdUnitPrice = priceVisible ? String.format("%s", stdPrice) : "**";
            specContent = String.format("%s [每%s¥%s", specContent, standardUnitName, perStdUnitPrice);
        }
        // 显示库存
        String isWareHourse = bean.getIsWareHourse();
        long productStock = bean.getProductStock();
        // Stock is appended only when the warehouse flag is non-empty and stock is nonzero, so
        // zero stock is never shown.
        if (!TextUtils.isEmpty(isWareHourse) && 0 != productStock) {
            specContent = String.format("%s |库存：%s", specContent, productStock);
        }
        double buyMinNum = bean.getBuyMinNum();
        // A minimum of 1 or less is omitted. The double is printed by %s, so a minimum of 2 reads
        // "2.0".
        if (buyMinNum > 1) {
            specContent = String.format("%s |起购：%s%s起", specContent, buyMinNum, bean.getSaleUnitName());
        }

        mDepositSpecPrice.setText(productPrice);
        mDepositSpecContent.setText(specContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields after the activity is torn down. A second call would throw.
        unbinder.unbind();
    }
}

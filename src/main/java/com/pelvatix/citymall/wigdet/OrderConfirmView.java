/*
 * Shows one supplier group on the order confirmation page as up to four product thumbnails, each
 * with its cart quantity and an optional discount badge, plus a count of all products in the
 * group. The constructor inflates the item layout, binds its views and sizes the five frames from
 * the screen width. setData hides the four product frames, fills one per product in list order and
 * writes the total count. isProductDiscounted decides for each product whether its first spec's
 * discount name is drawn on the image.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.cart.DiscountPlanBean;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.SupplierGroupBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.ScreenUtils;

import java.util.List;
import java.util.Locale;

/**
 * 确认订单条目
 */
public class OrderConfirmView extends RelativeLayout {

    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R.id.img_url_1)
    GlideImageView mImgImgUrl1;
    @BindView(R.id.fl_1)
    FrameLayout mFl1;
    @BindView(R.id.tv_shopCartNum_1)
    TextView mTxtShopCartNum1;
    @BindView(R.id.img_url_2)
    GlideImageView mImgUrl2;
    @BindView(R.id.fl_2)
    FrameLayout mFl2;
    @BindView(R.id.tv_shopCartNum_2)
    TextView mTxtShopCartNum2;
    @BindView(R.id.img_url_3)
    GlideImageView mImgUrl3;
    @BindView(R.id.fl_3)
    FrameLayout mFl3;
    @BindView(R.id.tv_shopCartNum_3)
    TextView mTxtShopCartNum3;
    @BindView(R.id.img_url_4)
    GlideImageView mImgUrl4;
    @BindView(R.id.fl_4)
    FrameLayout mFl4;
    @BindView(R.id.tv_shopCartNum_4)
    TextView mTxtShopCartNum4;
    @BindView(R.id.fl_5)
    FrameLayout mFl5;
    @BindView(R.id.tv_productNum)
    TextView mTxtProductNum;

    public OrderConfirmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderConfirmView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化页面
     */
    private void initView(Context context) {
        View view = inflate(context, R.layout.view_order_confirm_item, this);
        ButterKnife.bind(this, view);
        resizeItemViews();
    }

    /**
     * Returns true only when the plan exists, its useDiscountType is 2, the product has at least
     * one spec, and its product ID equals the ID of an entry in the plan's product discounts. A
     * product with no specs is never counted as discounted.
     */
    public static boolean isProductDiscounted(final DiscountPlanBean discountPlanBean, final ProductBean prd) {
        if (discountPlanBean == null || discountPlanBean.getUseDiscountType() != 2) {
            return false;
        }

        if (discountPlanBean.getUseDiscountType() != 2) {
            return false;
        }

        if (!CollectionUtils.isEmpty(prd.getSpecs())) {
            for (DiscountPlanBean.DiscountBean discountBean : discountPlanBean.getProductDiscounts()) {
                if (TextUtils.equals(discountBean.getProductID(), prd.getProductID())) {
                    return true;
                }
            }
        }

        return false;
    }

    private void resizeItemViews() {
        // Makes five equal squares across the screen width less 40dp. Example: with a 1080px
        // screen and 40dp converting to 120px, (1080 - 120) / 5 = 192px per side.
        int targetSize = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 40)) / 5;

        // One params object, with a 5dp right margin, is shared by all five frames, so any change
        // to it affects every frame.
        ViewGroup.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(targetSize, targetSize);
        ((LinearLayout.LayoutParams) imageLayoutParams).rightMargin = ScreenUtils.dp2px(getContext(), 5);

        mFl1.setLayoutParams(imageLayoutParams);
        mFl2.setLayoutParams(imageLayoutParams);
        mFl3.setLayoutParams(imageLayoutParams);
        mFl4.setLayoutParams(imageLayoutParams);
        mFl5.setLayoutParams(imageLayoutParams);
    }

    public void setData(SupplierGroupBean data) {
        // Only frames 1 to 4 are reset; the fifth frame keeps whatever visibility the layout gave
        // it.
        mFl1.setVisibility(GONE);
        mFl2.setVisibility(GONE);
        mFl3.setVisibility(GONE);
        mFl4.setVisibility(GONE);
        List<ProductBean> productList = data.getProductList();
        // With no products, all four frames stay hidden and the count text keeps its previous
        // value.
        if (CollectionUtils.isEmpty(productList)) {
            return;
        }
        // Every product is walked, but only indexes 0 to 3 fill a frame; the rest only add to the
        // total. Example: six products fill four frames and the count reads 共6种.
        for (int i = 0; i < productList.size(); i++) {
            ProductBean bean = productList.get(i);
            boolean discounted = isProductDiscounted(data.getDiscountPlan(), bean);
            String url = bean.getImgUrl();
            String shopCartNum;
            String discountName = null;
            // The quantity shown is the first spec's cart number after formatNumber, prefixed with
            // x. A product with no specs shows x0 and never gets a discount name.
            if (CollectionUtils.isEmpty(bean.getSpecs())) {
                shopCartNum = "x0";
            } else {
                shopCartNum = String.format("x%s", CollectionUtils.formatNumber(bean.getSpecs().get(0).getShopcartNum()));
                // The badge needs both a plan match and a discount object on the first spec. An
                // empty name falls back to the plain image.
                if (discounted && bean.getSpecs().get(0).getDiscount() != null) {
                    discountName = bean.getSpecs().get(0).getDiscount().getDiscountRuleTypeName();
                }
            }
            if (i == 0) {
                mFl1.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(discountName)) {
                    mImgImgUrl1.setDiscountImageUrl(url, discountName);
                } else {
                    mImgImgUrl1.setImageURL(url);
                }
                mTxtShopCartNum1.setText(shopCartNum);
            } else if (i == 1) {
                mFl2.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(discountName)) {
                    mImgUrl2.setDiscountImageUrl(url, discountName);
                } else {
                    mImgUrl2.setImageURL(url);
                }
                mTxtShopCartNum2.setText(shopCartNum);
            } else if (i == 2) {
                mFl3.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(discountName)) {
                    mImgUrl3.setDiscountImageUrl(url, discountName);
                } else {
                    mImgUrl3.setImageURL(url);
                }
                mTxtShopCartNum3.setText(shopCartNum);
            } else if (i == 3) {
                mFl4.setVisibility(VISIBLE);
                if (!TextUtils.isEmpty(discountName)) {
                    mImgUrl4.setDiscountImageUrl(url, discountName);
                } else {
                    mImgUrl4.setImageURL(url);
                }
                mTxtShopCartNum4.setText(shopCartNum);
            }
        }
        // Uses the full list size, not the number of frames shown.
        mTxtProductNum.setText(String.format(Locale.getDefault(), "共%d种", productList.size()));
    }

}

/*
 * Shows the last order's products in one of two layouts. With exactly one product, the detail row
 * shows its name, shop, price, unit and first spec. With several products, the detail row is
 * hidden and up to five thumbnails are shown in a row, sized from the screen width. The fields are
 * bound by ButterKnife in init, so they exist only after the constructor has run.
 */
package com.pelvatix.citymall.wigdet.main;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import lib.common.base.utils.CollectionUtils;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.List;

public class LastOrderItemView extends LinearLayout {
    @BindView(R.id.ll_more)
    LinearLayout mLlMore;
    @BindView(R.id.img_imgUrl)
    GlideImageView mImgImgUrl;
    @BindView(R.id.txt_productName)
    TextView mTxtProductName;
    @BindView(R.id.txt_supplyShopName)
    TextView mTxtSupplyShopName;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.txt_saleUnitName)
    TextView mTxtSaleUnitName;
    @BindView(R.id.txt_bottom)
    TextView mTxtBottom;
    @BindView(R.id.ll_one)
    LinearLayout mLlOne;

    /**
     * Thumbnail height, 60dp in pixels; it also sets the gap between thumbnails.
     */
    private int itemHeight;

    public LastOrderItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastOrderItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each thumbnail gets the category placeholder and a 2dp corner radius before its URL is set.
     */
    private GlideImageView createImageView(String imgUrl) {
        GlideImageView result = new GlideImageView(getContext());
        result.setPlaceholder(ContextCompat.getDrawable(getContext(), R.drawable.ic_main_category_placeholder_2));
        result.setRadius(DensityUtils.dpToPx(getContext(), 2));
        result.setImageURL(imgUrl);
        return result;
    }

    private void init(Context context) {
        itemHeight = DensityUtils.dpToPx(context, 60);
        setBackgroundColor(Color.parseColor("#FFFFFF"));
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        // The layout is inflated into this view and the annotated fields are bound in the same
        // step.
        ButterKnife.bind(this, View.inflate(context, R.layout.view_main_last_order_item, this));
    }

    /**
     * A null or empty list returns at once and leaves whichever layout was last shown.
     */
    public void setData(List<ProductBean> data) {
        if (CollectionUtils.isEmpty(data)) return;
        int m = data.size();
        if (m == 1) {
            ProductBean bean = data.get(0);
            // A single product that is null or has no specs changes nothing, so the views keep
            // their previous content and visibility.
            if (!(bean == null || CollectionUtils.isEmpty(bean.getSpecs()))) {
                ProductBean.SpecsBean bean2 = bean.getSpecs().get(0);
                mLlMore.setVisibility(View.GONE);
                mLlOne.setVisibility(View.VISIBLE);
                mTxtProductName.setText(bean.getProductName());
                mTxtSupplyShopName.setText(bean.getSupplierShopName());
                // Price is shown only when CartUtil allows it for this product and its first spec;
                // otherwise "**" replaces it.
                mTxtPrice.setText(CartUtil.SpecDisplay.isPriceVisible(bean, bean2) ? CollectionUtils.formatPrice(bean2.getProductPrice()) : "**");
                mImgImgUrl.setImageURL(bean.getImgUrl());
                mTxtSaleUnitName.setText(String.format("/%s", bean2.getSaleUnitName()));

                String bottom = CartUtil.SpecDisplay.priceText(bean, bean2);
                // The bottom line joins the spec content and the price text with one space.
                mTxtBottom.setText(String.format("%s %s", bean2.getSpecContent(), bottom));
            }
        } else {
            // Only the first five products get thumbnails; any further products are not shown.
            m = m > 5 ? 5 : m;
            int itemSpace = itemHeight / 12;
            // The gap is one twelfth of the height; at 180px high the gap is 15px, and with a
            // 1080px screen and 5 items each width is (1080 − 8×15 − 4×15) / 5 = 180px.
            int itemWidth = (DensityUtils.screenWidth(getContext()) - itemSpace * 8 - (m - 1) * itemSpace) / m;
            mLlMore.removeAllViews();

            mLlMore.setVisibility(VISIBLE);
            mLlOne.setVisibility(GONE);

            if (!CollectionUtils.isEmpty(data)) {
                for (int i = 0; i < m; i++) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
                    // Only the last thumbnail has no right margin, so the gaps fall only between
                    // thumbnails.
                    if (i != m - 1) lp.rightMargin = itemSpace;
                    mLlMore.addView(createImageView(data.get(i).getImgUrl()), lp);
                }
            }
        }
    }
}

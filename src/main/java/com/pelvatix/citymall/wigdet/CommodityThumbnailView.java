/*
 * Builds a row of thumbnails in code. Each setter turns its source (a URL array, order items or
 * after-sales items) into a list of URLs, and showImages rebuilds all children from that list.
 * previewEnabled and orderStyle are read only inside showImages, so they must be set before the
 * data to apply to it.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvatix.citymall.bean.order.afterSales.DetailsBean;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 商品缩略图横排: 订单商品、售后商品或凭证图片. At most MAX_COUNT images are shown; in order
 * style the row ends with the number of kinds. Unless preview is enabled, taps go to the parent,
 * so a list row can take the click.
 */
public class CommodityThumbnailView extends LinearLayout {
    /**
     * At most this many images are added; the count text still uses the full list size.
     */
    private static final int MAX_COUNT = 4;

    private boolean previewEnabled;
    private boolean orderStyle;

    public CommodityThumbnailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommodityThumbnailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
    }

    /**
     * Editable rows let each image be tapped and viewed full size.
     */
    public void setEditable(boolean editable) {
        setPreviewEnabled(editable);
    }

    public void setOrderStyle(boolean orderStyle) {
        this.orderStyle = orderStyle;
    }

    public void setData(String[] urls) {
        // A null array is treated as an empty list, which clears the row; in order style the row
        // then shows only "共0种".
        showImages(urls == null ? new ArrayList<>() : Arrays.asList(urls));
    }

    public void setOrderDetailListData(List<OrderDetailBean> list) {
        List<String> urls = new ArrayList<>();
        if (list != null) {
            // Each item's image URL is copied as it is, in list order; null URLs are not filtered
            // out.
            for (OrderDetailBean bean : list) urls.add(bean.getImgUrl());
        }
        showImages(urls);
    }

    public void setThumbnailListData(List<DetailsBean> list) {
        List<String> urls = new ArrayList<>();
        if (list != null) {
            for (DetailsBean bean : list) urls.add(bean.getImgUrl());
        }
        showImages(urls);
    }

    private void showImages(List<String> urls) {
        // Clearing first makes repeated calls replace the row instead of appending to it.
        removeAllViews();
        // 56dp squares with an 8dp right margin; at a density of 2 that is 112px images, 16px
        // apart.
        int size = DensityUtils.dp2px(56);
        int margin = DensityUtils.dp2px(8);
        // Six URLs give four images, and in order style the count reads "共6种".
        for (int i = 0; i < urls.size() && i < MAX_COUNT; i++) {
            GlideImageView imageView = new GlideImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = margin;
            addView(imageView, lp);
            imageView.setImageURL(urls.get(i));
            imageView.setPreviewEnabled(previewEnabled);
            if (previewEnabled) {
                // Every image gets the whole URL list, including the ones beyond the fourth that
                // are not shown in the row.
                imageView.setUrls(urls);
            }
        }
        if (orderStyle) {
            TextView countView = new TextView(getContext());
            countView.setText(String.format("共%s种", urls.size()));
            // Opaque grey text at 13sp, since setTextSize without a unit takes sp.
            countView.setTextColor(0xFF666666);
            countView.setTextSize(13);
            addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}

/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout that shows one centred image: a loading
 * drawable while pulling or refreshing, then a success or failure drawable once the refresh ends.
 * The layout drives it through the RefreshHeader callbacks. onStateChanged puts the loading image
 * back, onFinish swaps in the result image and returns a hold time, and getView hands the layout
 * this view itself. The drag, release and animation callbacks are empty, so the header does not
 * follow the pull distance.
 */
package com.pelvatix.citymall.wigdet.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.hll_mall_app.R;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.utils.glide.GlideImageView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MainRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * The only child view; its drawable is the header's entire visible state, switched by
     * onStateChanged and onFinish.
     */
    private GlideImageView loadingImage;

    public MainRefreshHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        loadingImage = new GlideImageView(context);
        loadingImage.setCenterInside(true);
        loadingImage.setImageURL(R.drawable.ic_main_header_loading);
        // The image fills the width at a fixed 60dp height, and the matching 60dp minimum height
        // keeps the header from shrinking below the image.
        addView(loadingImage, LayoutParams.MATCH_PARENT, DensityUtils.dip2px(60));
        setMinimumHeight(DensityUtils.dip2px(60));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Each listed state restores the loading drawable, so a header left showing success or
        // failure from onFinish shows loading again on the next pull; other states leave the image
        // unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
            case Refreshing:
            case ReleaseToRefresh:
                loadingImage.setImageURL(R.drawable.ic_main_header_loading);
                break;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean isSuccess) {
        // 返回 500时候会延迟500ms
        loadingImage.setImageURL(isSuccess ? R.drawable.ic_main_header_success : R.drawable.ic_main_header_failure);
        // The success or failure image therefore stays visible for half a second before the header
        // closes.
        return 500;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

}

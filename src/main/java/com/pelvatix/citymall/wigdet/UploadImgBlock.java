/*
 * Builds an upload tile by inflating view_upload_img into this LinearLayout: a title with an icon
 * drawn above it, plus a subtitle, all settable from XML or from code. A tap on upload_img first
 * asks the optional interceptor, and unless it returns true, DensityUtils.selectImage is started
 * from the hosting Activity. The views must be bound before the attributes are applied, since the
 * setters write straight into them.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.StyleableAttrs;
import com.pelvatix.citymall.common.DensityUtils;

/**
 * 自定义上传图片控件
 *
 */

public class UploadImgBlock extends LinearLayout {

    /**
     * Null means taps always run the default image selection.
     */
    private UploadClickInterceptor clickInterceptor;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.sub_title)
    TextView mSubTitle;

    public UploadImgBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView binds mTitle and mSubTitle, which readAttributes relies on, so this order must
        // stay.
        initView(context);
        readAttributes(context, attrs);

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Indexes: 2 is the title, 1 the subtitle and 0 the icon resource; a missing string comes
        // back null and leaves the layout's text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.UploadImgBlock);
        String title = typedArray.getString(2);
        String subTitle = typedArray.getString(1);
        //图标资源
        int resId = typedArray.getResourceId(0, R.drawable.ic_camera_thin);
        setTitle(title);
        setSubTitle(subTitle);
        setIconResId(resId);
        typedArray.recycle();
    }


    /**
     * 初始化控件
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        // Inflated without a parent, then added with match-parent params so it fills this layout;
        // the fields are bound from the inflated tree.
        ViewGroup view = (ViewGroup) inflate(context, R.layout.view_upload_img, null);
        ButterKnife.bind(this, view);
        //设置linearLayout布局
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(view, layoutParams);
    }

    /**
     * The id switch lets one handler serve several clicks, though the binding connects only
     * upload_img.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upload_img:
                if (clickInterceptor != null && clickInterceptor.intercept(UploadImgBlock.this)) {
                    return;
                }
                // The context must be an Activity, or the cast throws.
                DensityUtils.selectImage((Activity) getContext());
                break;
            default:
                break;
        }
    }

    /**
     * 设置标题图片资源
     */
    public void setIconResId(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        // setCompoundDrawables uses the drawable's bounds, so they are set first, here to its
        // minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the top slot gets the icon, which places it above the title text.
        this.mTitle.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * 设置副标题
     */
    public void setSubTitle(String text) {

        // Null or empty text is ignored, keeping whatever the view already shows.
        if (text != null && text.length() > 0) {
            this.mSubTitle.setText(text);
        }
    }

    /**
     * 设置主标题
     */
    public void setTitle(String text) {

        if (text != null && text.length() > 0) {
            this.mTitle.setText(text);
        }
    }

    public interface UploadClickInterceptor {
        /**
         * Return true to handle the tap yourself and skip the default image selection.
         */
        boolean intercept(UploadImgBlock block);
    }

    /**
     * 上传按钮点击监听
     *
     * @param clickInterceptor 点击事件回调（只有为空或者回调返回false时，才执行默认的上传操作，不然只会调回调的方法）
     */
    public void setUploadImgListener(UploadClickInterceptor clickInterceptor) {
        this.clickInterceptor = clickInterceptor;
    }
}

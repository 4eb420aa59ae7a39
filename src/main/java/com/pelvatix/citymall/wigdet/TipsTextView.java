/*
 * A small count label on a badge background: setCount hides it when the text is empty or "0", and
 * refreshCount pulls the cart count text. onMeasure forces a square that is at least the minimum
 * width, or dp2px(14) when no minimum width is set.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;

import com.pelvatix.citymall.common.DensityUtils;

public class TipsTextView extends AppCompatTextView {

    private int minSize;

    public TipsTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }

    /**
     * 初始化文字样式
     */
    private void initStyle() {
        minSize = DensityUtils.dp2px(getContext(), 14);
        setBackgroundResource(R.drawable.bg_tab_number);
        setGravity(Gravity.CENTER);
        final int i = DensityUtils.dp2px(getContext(), 1);
        setPadding(i, i, i, i);
        setSingleLine(true);
        // Size 8 in scaled pixels, the TextView default unit.
        setTextSize(8);
        setTextColor(0xFFFFFFFF);
    }

    /**
     * 刷新数量显示
     */
    public void refreshCount() {
        setCount(CartUtil.CartCache.countText());
    }

    /**
     * 设置数量
     *
     * @param count 展示数量
     */
    public void setCount(String count) {
        // The text is set even when the view is hidden, so showing it again displays the last
        // value.
        boolean visib = !TextUtils.isEmpty(count) && !TextUtils.equals("0", count);
        setVisibility(visib ? VISIBLE : GONE);
        setText(count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 控件尺寸修正
        int i = getMinWidth() <= 0 ? minSize : getMinWidth();
        int size = Math.max(MeasureSpec.getSize(getMeasuredWidth()), i);
        setMeasuredDimension(size, size);
    }

}

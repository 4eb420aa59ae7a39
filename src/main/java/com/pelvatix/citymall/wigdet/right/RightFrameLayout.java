/*
 * Makes a FrameLayout's click listener run only when the user holds a right. The caller's listener
 * is kept in clickListener while the view registers itself, so each click reaches onClick. onClick
 * asks RightUtils.hasRight about rightCode and either forwards the click or shows the right_tips
 * toast.
 */
package com.pelvatix.citymall.wigdet.right;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.hll_mall_app.R;
import com.pelvatix.citymall.StyleableAttrs;
import com.pelvatix.citymall.utils.router.RightUtils;

import lib.base.common.utils.ToastUtils;

public class RightFrameLayout extends FrameLayout implements View.OnClickListener {

    private String rightCode;
    private OnClickListener clickListener;

    public RightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.RIGHT_VIEW);
        rightCode = ta.getString(0);
        ta.recycle();
    }

    @Override
    public void onClick(View view) {
        if (clickListener == null) {
            return;
        }
        if (RightUtils.hasRight(rightCode)) {
            clickListener.onClick(view);
        } else {
            ToastUtils.show(getContext(), getContext().getString(R.string.right_tips));
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        clickListener = l;
        // Passing null still registers this view, so the view stays clickable, but onClick then
        // returns early.
        super.setOnClickListener(this);
    }

    public void setRightCode(String rightCode) {
        this.rightCode = rightCode;
    }

}

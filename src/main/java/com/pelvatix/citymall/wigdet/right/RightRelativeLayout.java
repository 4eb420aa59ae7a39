/*
 * Gives a RelativeLayout a click listener that is gated by a right code. The caller's listener is
 * held in clickListener, and the view registers itself in its place. Each click then runs
 * RightUtils.hasRight on rightCode, which the constructor takes from the first
 * StyleableAttrs.RIGHT_VIEW attribute.
 */
package com.pelvatix.citymall.wigdet.right;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.hll_mall_app.R;
import com.pelvatix.citymall.StyleableAttrs;
import com.pelvatix.citymall.utils.router.RightUtils;

import lib.base.common.utils.ToastUtils;

public class RightRelativeLayout extends RelativeLayout implements View.OnClickListener {
    private String rightCode;
    private OnClickListener clickListener;

    public RightRelativeLayout(Context context, AttributeSet attrs) {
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
            // When the check fails, the stored listener is not called at all; the user only sees
            // the right_tips message.
            ToastUtils.show(getContext(), getContext().getString(R.string.right_tips));
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        clickListener = l;
        super.setOnClickListener(this);
    }
}

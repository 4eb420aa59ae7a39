/*
 * An image view that only reacts to touches inside a rectangle read from styleable attributes.
 * Touches outside it return false, so the view does not consume them.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelvatix.citymall.StyleableAttrs;

/**
 * 提供View可供点击的矩形区域限定
 */
public class RectClickZoneImageView extends AppCompatImageView {
    private float clickLeft;
    private float clickTop;
    private float clickWidth;
    private float clickHeight;

    public RectClickZoneImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Indexes follow the styleable array: 2 is left, 3 is top, 1 is width and 0 is height. All
        // default to 0.
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, StyleableAttrs.RECT_CLICK_ZONE_STYLEABLE);
        clickLeft = attrsArray.getFloat(2, 0f);
        clickTop = attrsArray.getFloat(3, 0f);
        clickWidth = attrsArray.getFloat(1, 0f);
        clickHeight = attrsArray.getFloat(0, 0f);

        attrsArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // A width or height of 0 means the view's own size from the given origin. For example,
        // with left 20, width 0 and a view 100 wide, x is accepted from 20 to 120.
        if (x >= clickLeft && y >= clickTop && x <= clickLeft + (clickWidth == 0 ? getWidth() : clickWidth) && y <= clickTop + (clickHeight == 0 ? getHeight() : clickHeight)) {
            return super.onTouchEvent(event);
        }
        return false;
    }
}

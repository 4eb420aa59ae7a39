/*
 * A LinearLayout that clips all of its drawing, background and children alike, to a rectangle with
 * its own radius at each corner. Radii come in pixels from styleable attributes or from setRound.
 * onLayout sizes the rectangle to the measured size and rebuilds the path. draw clips to that path
 * whenever at least one radius is positive.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pelvatix.citymall.StyleableAttrs;

public class RoundLinearLayout extends LinearLayout {

    /**
     * Fallback for any corner attribute that is missing. It is cast to int because the attributes
     * are read as pixel sizes.
     */
    float defaultRadius = 0f;
    private float topLeftRadius = 0f;
    private float topRightRadius = 0f;
    private float bottomLeftRadius = 0f;
    private float bottomRightRadius = 0f;

    private Path roundPath;
    private RectF roundRect;

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, StyleableAttrs.ROUND_LINEAR_LAYOUT_STYLEABLE);
        // Styleable indexes map as 1 top-left, 3 top-right, 0 bottom-left and 2 bottom-right.
        topLeftRadius = attrsArray.getDimensionPixelSize(1, (int) defaultRadius);
        topRightRadius = attrsArray.getDimensionPixelSize(3, (int) defaultRadius);
        bottomLeftRadius = attrsArray.getDimensionPixelSize(0, (int) defaultRadius);
        bottomRightRadius = attrsArray.getDimensionPixelSize(2, (int) defaultRadius);
        attrsArray.recycle();

        initRound();
    }

    private void initRound(){
        // A LinearLayout skips its own draw by default, so this is required for the overridden
        // draw to run and apply the clip.
        setWillNotDraw(false);
        roundPath = new Path();
        roundRect = new RectF();
    }

    private void updateRoundPath(){

        // addRoundRect takes x and y radius pairs clockwise from the top-left corner: top-left,
        // top-right, bottom-right, bottom-left. The same value is used for both x and y, so every
        // corner is circular.
        float[] cornerRadiuses = new float[8];
        cornerRadiuses[0] = topLeftRadius;
        cornerRadiuses[1] = topLeftRadius;
        cornerRadiuses[2] = topRightRadius;
        cornerRadiuses[3] = topRightRadius;
        cornerRadiuses[4] = bottomRightRadius;
        cornerRadiuses[5] = bottomRightRadius;
        cornerRadiuses[6] = bottomLeftRadius;
        cornerRadiuses[7] = bottomLeftRadius;

        roundPath.reset();
        roundPath.addRoundRect(roundRect, cornerRadiuses, Path.Direction.CW);

    }

    @Override
    public void draw(Canvas canvas) {

        // Clipping before super.draw covers the background and the children. With all radii at 0
        // the clip is skipped.
        if(topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) canvas.clipPath(roundPath);
        super.draw(canvas);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The rectangle is in local coordinates, from 0,0 to the measured size, so the path
        // follows every re-layout.
        roundRect.set(0, 0,getMeasuredWidth(), getMeasuredHeight());
        updateRoundPath();
    }

    /**
     * Takes values in the order top-left, top-right, bottom-right, bottom-left, which differs from
     * the attribute index order. At least four values are required. postInvalidate allows the call
     * from a background thread.
     */
    public void setRound(float... rounds) {
        topLeftRadius = rounds[0];
        topRightRadius = rounds[1];
        bottomRightRadius = rounds[2];
        bottomLeftRadius = rounds[3];
        updateRoundPath();
        postInvalidate();
    }
}

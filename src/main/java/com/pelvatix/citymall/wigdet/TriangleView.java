/*
 * Draws a filled triangle that points up, down, right or left. Color and direction come from XML
 * attributes or from setDirectionAndColor; onMeasure records the size that onDraw then uses to
 * place the three corners. A size that is zero or not exact falls back to dp2px(10) wide by
 * dp2px(6) high.
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hll_mall_app.R;
import com.pelvatix.citymall.StyleableAttrs;
import com.pelvatix.citymall.common.DensityUtils;

public class TriangleView extends View {

    private Paint paint;

    private Path path;

    /**
     * Set only in onMeasure and read by onDraw.
     */
    private int width, height;       //控件宽高
    private int fillColor;          //填充颜色

    //三角方向: 0 朝上, 1 朝下, 2 朝右, 3 朝左
    private int direction;

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
        direction = 0;
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        // Attribute index 0 is the fill color and index 1 the direction, which defaults to 0 (up).
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.TriangleView, 0, 0);
        //初始化三角形填充颜色为白色
        fillColor = ta.getColor(0, ContextCompat.getColor(getContext(), R.color.base_white));
        direction = ta.getInt(1, direction);
        ta.recycle();
        paint.setColor(fillColor);
    }

    public void setDirectionAndColor(int direction, int color) {
        paint.setColor(color);
        this.direction = direction;
        // Clears the previous outline so the next onDraw starts a fresh path; postInvalidate may
        // be called from any thread.
        path.reset();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // For a 10 by 6 view: up uses (0,6), (10,6), (5,0); down uses (0,0), (5,6), (10,0); right
        // puts the tip at (10,3); left puts it at (0,3). The halves use integer division, so a
        // width of 11 still tips at 5.
        switch (direction) {
            case 0:
                path.moveTo(0, height);
                path.lineTo(width, height);
                path.lineTo(width / 2, 0);
                break;
            case 1:
                path.moveTo(0, 0);
                path.lineTo(width / 2, height);
                path.lineTo(width, 0);
                break;
            case 2:
                path.moveTo(0, 0);
                path.lineTo(0, height);
                path.lineTo(width, height / 2);
                path.close();
                canvas.drawPath(path, paint);
                return;
            case 3:
                path.moveTo(0, height / 2);
                path.lineTo(width, height);
                path.lineTo(width, 0);
                break;
            // Any other direction adds no corners to the path.
            default:
                break;

        }
        path.close();
        canvas.drawPath(path, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // With wrap_content or an unspecified size, the given size is ignored and the dp2px
        // fallback is used.
        if (width == 0 || widthMode != MeasureSpec.EXACTLY) {
            width = DensityUtils.dp2px(10);
        }
        if (height == 0 || heightMode != MeasureSpec.EXACTLY) {
            height = DensityUtils.dp2px(6);
        }
        setMeasuredDimension(width, height);
    }
}

// Stand-in for BorderTextView (com.zs.border.view.BorderTextView), written from its callers: a text label framed in its content colour.
package com.zs.border.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A TextView drawn with a thin rounded border; the content colour is both the text colour and
 * the border colour.
 */
public class BorderTextView extends AppCompatTextView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF borderRect = new RectF();

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        borderPaint.setColor(getCurrentTextColor());
    }

    public void setContentColorResource(@ColorRes int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        setTextColor(color);
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = borderPaint.getStrokeWidth() / 2;
        borderRect.set(half, half, getWidth() - half, getHeight() - half);
        float radius = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
    }
}

/*
 * RadioButton that can draw a small filled dot near its top right corner. setTipOn sets the flag
 * and redraws; onDraw paints the dot after the normal content, so it sits on top. Size, offsets
 * and color come from TipStyle, converted from dp once at construction.
 */
package com.pelvatix.citymall.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.pelvatix.citymall.base.R;

public class TipRadioButton extends AppCompatRadioButton {

    private TipStyle tipStyle;

    private boolean showTip = false;

    public TipRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTipStyle();
    }

    private void initTipStyle() {
        tipStyle = new TipStyle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showTip) {
            // Default position puts the circle rightOffset from the right edge and topOffset from
            // the top, e.g. density 3 gives radius 9 and offsets 15, so a 200 px wide button draws
            // at (176, 24).
            int cx = this.getWidth() - this.tipStyle.rightOffset - this.tipStyle.radius;
            int cy = this.tipStyle.topOffset + this.tipStyle.radius;
            // With a top drawable, place the dot beside its right edge.
            Drawable topDrawable = this.getCompoundDrawables()[1];
            if (topDrawable != null) {
                int topDrawableWidth = topDrawable.getIntrinsicWidth();
                if (topDrawableWidth > 0) {
                    // With a top drawable the dot is placed beside the drawable, assuming the
                    // drawable is centered, e.g. width 200 and drawable width 72 give cx = 100 +
                    // 36 + 9 = 145; cy is unchanged.
                    cx = this.getWidth() / 2 + topDrawableWidth / 2 + this.tipStyle.radius;
                }
            }
            // Borrows the text paint, so its color is restored after drawing for the text drawn on
            // later passes.
            Paint paint = this.getPaint();
            int oldColor = paint.getColor();
            paint.setColor(this.tipStyle.color);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, this.tipStyle.radius, paint);
            paint.setColor(oldColor);
        }
    }

    public void setTipOn(boolean isOn) {
        this.showTip = isOn;
        this.invalidate();
    }

    private class TipStyle {

        int rightOffset;

        int radius;

        int topOffset;

        int color;

        TipStyle() {
            float ratio = TipRadioButton.this.getContext().getResources().getDisplayMetrics().density;
            // Values are truncated, e.g. density 2.75 gives radius 8 and offsets 13.
            this.radius = (int) (3 * ratio);
            this.topOffset = this.rightOffset = (int) (5 * ratio);
            this.color = TipRadioButton.this.getContext().getResources().getColor(R.color.tip);
        }

    }

}

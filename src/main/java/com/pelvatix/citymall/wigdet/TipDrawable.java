/*
 * Draws a cover bitmap scaled to the bounds, with a badge icon in its top-left corner and the
 * given text centred on the badge. Badge size, position and text size are fractions of the cover's
 * pixel size, computed once in the constructor, not of getBounds().
 */
package com.pelvatix.citymall.wigdet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hll_mall_app.R;
import com.pelvatix.citymall.common.DensityUtils;

public class TipDrawable extends Drawable {
    private final static int verticalOffset = DensityUtils.dp(2);
    private final static int horizontalOffset = DensityUtils.dp(5);
    private Bitmap cover;
    private Bitmap tipIcon;
    private Rect tipRect;
    private TextPaint textPaint;
    private String tipText;
    private int tipWidth;

    public TipDrawable(Context context, Bitmap cover, String tipText) {
        this.cover = cover;
        this.tipText = tipText;
        tipIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_activity_tip_yellow);
        // Example: a 300 x 200 cover gives a badge 150 wide spanning x = offset to 150 + offset
        // and y = 0 to 46 (0.233 x 200 = 46.6, truncated), with a text size of 50.1 px.
        tipWidth = (int) (0.5f * this.cover.getWidth());
        tipRect = new Rect(horizontalOffset, 0, tipWidth + horizontalOffset, (int) (0.233f * this.cover.getHeight()));
        textPaint = new TextPaint();
        textPaint.setTextSize(0.167f * this.cover.getWidth());
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawBitmap(cover, null, getBounds(), null);
        canvas.drawBitmap(tipIcon, null, tipRect, null);
        // Moves the origin to the badge centre: x = offset + tipWidth / 2 (integer division, 75 in
        // the example), y = 0.233 x cover height / 2; the text baseline then sits verticalOffset
        // below that point.
        canvas.translate((float) horizontalOffset + tipWidth / 2, cover.getHeight() * 0.233f / 2);
        canvas.drawText(tipText, 0, verticalOffset, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}

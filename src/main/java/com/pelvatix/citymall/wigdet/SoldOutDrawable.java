/*
 * Draws a source bitmap scaled to the bounds, covers it with a same-sized bitmap filled with one
 * fixed colour, and puts a rounded dark label with white centred text on top. The constructor does
 * all the measuring once, laying the label out in the source's pixel space around its centre. draw
 * only scales the two bitmaps and translates the label, so the label keeps its dp size whatever
 * the bounds are.
 */
package com.pelvatix.citymall.wigdet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.citymall.common.DensityUtils;

public class SoldOutDrawable extends Drawable {
    /**
     * Sizes are converted to pixels once, when the class loads, through DensityUtils.dp.
     */
    private static final int TEXT_SIZE = DensityUtils.dp(9);
    private static final int RADIUS = DensityUtils.dp(10);
    private static final int PADDING_HORIZONTAL = DensityUtils.dp(6);
    private static final int PADDING_VERTICAL = DensityUtils.dp(3);

    private Bitmap source;
    private Bitmap overlay;

    private Paint bgPaint;
    private RectF rect;
    private TextPaint textPaint;
    private int width, height;

    public SoldOutDrawable(Bitmap source) {
        this.source = source;
        this.width = this.source.getWidth();
        this.height = this.source.getHeight();
        // Same pixel size as the source, so both stretch identically into getBounds().
        overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        overlay.eraseColor(0x7fffffff);
        textPaint = new TextPaint();
        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Line height including leading; used only to size the label box.
        float textHeight = -fontMetrics.ascent + fontMetrics.descent + fontMetrics.leading;
        String soldOutStr = "商品售罄";
        float textWidth = textPaint.measureText(soldOutStr);
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(0x66000000);
        rect = new RectF();
        // The label is laid out around the source's pixel centre; draw() shifts it to the centre
        // of getBounds().
        rect.left = width / 2f - textWidth / 2 - PADDING_HORIZONTAL;
        rect.top = height / 2f - textHeight / 2 - PADDING_VERTICAL;
        // Example: a source 200 px wide, text 40 px wide and horizontal padding of 12 px give left
        // 100 - 20 - 12 = 68 and right 68 + 40 + 24 = 132, centred on x = 100.
        rect.right = rect.left + textWidth + 2 * PADDING_HORIZONTAL;
        rect.bottom = rect.top + textHeight + 2 * PADDING_VERTICAL;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.drawBitmap(source, null, getBounds(), null);
        canvas.drawBitmap(overlay, null, getBounds(), null);
        // save and restore keep the translation from carrying over to later drawing on the same
        // canvas.
        canvas.save();
        canvas.translate(getBounds().exactCenterX() - width / 2f, getBounds().exactCenterY() - height / 2f);
        canvas.drawRoundRect(rect, RADIUS, RADIUS, bgPaint);
        String soldOutStr = "商品售罄";
        // Align.CENTER centres the text horizontally; the baseline offset (-ascent - descent) / 2
        // centres the glyphs vertically, e.g. ascent -10 and descent 3 put the baseline 3.5 px
        // below the centre.
        canvas.drawText(soldOutStr, width / 2f, height / 2f + (-textPaint.ascent() - textPaint.descent()) / 2, textPaint);
        canvas.restore();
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

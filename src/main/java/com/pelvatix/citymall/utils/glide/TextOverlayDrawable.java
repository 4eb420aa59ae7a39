/*
 * Paints a loaded bitmap with a text label on top of it. The constructor stores the text and sets
 * up both paints; draw builds the overlay bitmap and bubble rectangle on its first call, from the
 * bounds at that moment, keeps them in fields, and then paints four layers in order: source,
 * overlay, bubble, text. All sizes come from DensityUtils.dpToPx, so spacing follows screen
 * density.
 */
package com.pelvatix.citymall.utils.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvatix.citymall.common.DensityUtils;

/**
 * Draws the source bitmap under a translucent white layer with the text centered on a dark rounded bubble.
 */
public class TextOverlayDrawable extends Drawable {
    /**
     * Added on each side of the measured text, so the bubble measures the text size plus twice
     * each padding.
     */
    private final int horizontalPadding = DensityUtils.dpToPx(6);
    private final int verticalPadding = DensityUtils.dpToPx(3);
    private final int textSize = DensityUtils.dpToPx(9);

    private final int cornerRadius = DensityUtils.dpToPx(10);
    private Bitmap overlayBitmap;
    private String text;
    private Bitmap sourceBitmap;
    private Paint bubblePaint;
    private TextPaint textPaint;
    private RectF bubbleRect;

    public TextOverlayDrawable(Bitmap source, String text) {
        sourceBitmap = source;
        this.text = text;

        textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);

        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setColor(0x66000000);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Built only once, so the bounds must already be non-empty here, since Bitmap.createBitmap
        // rejects a zero width or height.
        if (null == overlayBitmap) {
            overlayBitmap = Bitmap.createBitmap(getBounds().width(), getBounds().height(), Bitmap.Config.ARGB_8888);
            overlayBitmap.eraseColor(0x7FFFFFFF);
        }
        if (null == bubbleRect) {
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float textHeight = -fontMetrics.ascent + fontMetrics.descent + fontMetrics.leading;
            float textWidth = textPaint.measureText(text);
            bubbleRect = new RectF();
            // Centered on the bounds: with width 100, text width 40 and padding 12 px, left is 50
            // - 20 - 12 = 18 and right is 18 + 40 + 24 = 82.
            bubbleRect.left = getBounds().width() / 2f - textWidth / 2 - horizontalPadding;
            bubbleRect.top = getBounds().height() / 2f - textHeight / 2 - verticalPadding;
            bubbleRect.right = bubbleRect.left + textWidth + horizontalPadding * 2;
            bubbleRect.bottom = bubbleRect.top + textHeight + verticalPadding * 2;
        }
        canvas.drawBitmap(sourceBitmap, null, getBounds(), null);
        canvas.drawBitmap(overlayBitmap, null, getBounds(), null);
        canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, bubblePaint);
        // The baseline sits below the center by half of ascent plus descent: with ascent -20 and
        // descent 6 it is height/2 + 7, which centers the glyphs vertically inside the bubble.
        canvas.drawText(text, getBounds().width() / 2f, getBounds().height() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}

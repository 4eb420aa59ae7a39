/*
 * Replaces the barcode scanner's viewfinder drawing. It darkens everything outside the framing
 * rectangle, and while no result bitmap is set it draws four corner brackets and a line that moves
 * down the frame by one step per redraw. onDraw reads the parent's framing rectangle, paint and
 * colours, and asks for its own next redraw 80 ms later, so the line animates for as long as
 * scanning continues. Once a result bitmap exists, the bitmap is drawn semi-transparent over the
 * frame and no further redraw is requested.
 */
package com.pelvatix.citymall.wigdet.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

public class ViewfinderCustomView extends ViewfinderView {

    private int scanLineHeight = dpToPx(getContext(), 1f);
    /**
     * Zero marks a line that has not started yet; drawScanLine then moves it to the frame's top.
     */
    private int scanLineY;
    /**
     * 8dp per redraw every 80 ms moves the line about 100dp per second.
     */
    private int scanLineStep = dpToPx(getContext(), 8f);

    private int cornerColor = 0xFFED5655;
    private int cornerLength = dpToPx(getContext(), 10f);
    private int cornerThickness = dpToPx(getContext(), 2f);

    public ViewfinderCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, 1dp at density 2.75 gives 2.75 + 0.5 = 3.25,
        // which truncates to 3.
        return (int) (dp * density + 0.5f);
    }

    private void drawCorners(Canvas canvas, Rect frame) {
        Paint paint = this.paint;
        paint.setColor(cornerColor);
        paint.setStyle(Paint.Style.FILL);

        // Each corner is two overlapping bars: a vertical one t wide and l tall, and a horizontal
        // one l wide and t tall.
        int t = cornerThickness;
        int l = cornerLength;
        // 左上
        canvas.drawRect(frame.left, frame.top, frame.left + t, frame.top + l, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + l, frame.top + t, paint);

        // 右上
        canvas.drawRect(frame.right - t, frame.top, frame.right, frame.top + l, paint);
        canvas.drawRect(frame.right - l, frame.top, frame.right, frame.top + t, paint);

        // 左下
        canvas.drawRect(frame.left, frame.bottom - l, frame.left + t, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - t, frame.left + l, frame.bottom, paint);

        // 右下
        canvas.drawRect(frame.right - t, frame.bottom - l, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - l, frame.bottom - t, frame.right, frame.bottom, paint);
    }

    private void drawScanLine(Canvas canvas, Rect frame) {
        if (scanLineY == 0) {
            scanLineY = frame.top;
        }
        scanLineY += scanLineStep;
        // The line wraps back to the top before it crosses the bottom edge. With top 100, bottom
        // 400, step 8 and height 1, it resets once its y reaches 399.
        if (scanLineY >= frame.bottom - scanLineHeight) {
            scanLineY = frame.top;
        }
        canvas.drawRect(new Rect(frame.left, scanLineY, frame.right, scanLineY + scanLineHeight), paint);
    }

    @Override
    public void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // refreshSizes lets the parent update framingRect and previewSize; until the camera
        // preview supplies both, nothing is drawn.
        refreshSizes();
        Rect frame = this.framingRect;
        if (frame == null || this.previewSize == null) {
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        Paint paint = this.paint;
        // The outside mask uses the result colour once a result bitmap is present, and the mask
        // colour while scanning.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);

        /**
         *            top
         *        ----------
         *        |        |
         *   left | frame  |   right
         *        |        |
         *        ----------
         *          bottom
         */
        // top
        canvas.drawRect(0, 0, width, frame.top, paint);
        // left
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        // right
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        // bottom
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // draw scanner
            drawCorners(canvas, frame);
            // The line has no colour of its own and uses the corner colour that drawCorners has
            // just set on the shared paint, so it must be drawn after the corners.
            drawScanLine(canvas, frame);
            // Request another update at the animation interval, repainting only the frame area.
            postInvalidateDelayed(80L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}

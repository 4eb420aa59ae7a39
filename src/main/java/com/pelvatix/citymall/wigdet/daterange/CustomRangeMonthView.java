package com.pelvatix.citymall.wigdet.daterange;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.d;
import com.haibin.calendarview.r;

public class CustomRangeMonthView extends r {

    private int circleRadius;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void m() {
        // Integer division runs before doubling. Example: q 100 and p 83 give 83/5*2 = 32, not
        // 33.2.
        circleRadius = Math.min(q, p) / 5 * 2;
        // From here on, h draws only outlines, so t below draws a ring.
        h.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void t(Canvas canvas, d calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, y + p / 2, circleRadius, h);
    }

    @Override
    protected boolean u(Canvas canvas, d day, int x, int y, boolean hasScheme, boolean isSelected, boolean isNext) {
        int cx = x + q / 2;
        int cy = y + p / 2;
        if (isSelected) {
            if (isNext) {
                canvas.drawRect(x, cy - circleRadius, x + q, cy + circleRadius, i);
            } else {
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, i);
                canvas.drawCircle(cx, cy, circleRadius, i);
            }
        } else {
            if (isNext) {
                canvas.drawRect(cx, cy - circleRadius, x + q, cy + circleRadius, i);
            }
            canvas.drawCircle(cx, cy, circleRadius, i);
        }
        // Always returns false, whatever was drawn.
        return false;
    }

    @Override
    protected void v(Canvas canvas, d calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + r;
        int cx = x + q / 2;
        b.setFakeBoldText(false);
        l.setFakeBoldText(false);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.d()), cx, baselineY, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.d()), cx, baselineY,
                    calendar.N() ? l : j);
        } else {
            canvas.drawText(String.valueOf(calendar.d()), cx, baselineY, calendar.N() ?
                    l : b);
            // When N() is true, an unselected day without a scheme also gets a light grey ring,
            // stroke 2, the same size as the other circles.
            if (calendar.N()) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(0xffdddddd);
                canvas.drawCircle(cx, y + p / 2,
                        circleRadius, paint);
            }
        }
    }
}

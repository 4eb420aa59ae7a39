/*
 * Draws the day cells of a calendar month view built for range selection: a round mark sized from
 * the cell, bands that join the days of a range, and day numbers whose paint depends on selection,
 * scheme and today. onPreviewHook computes circleRadius before drawing, and every shape below uses
 * it, so circles and bands line up at the same height.
 */
package com.pelvatix.citymall.wigdet.daterange;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;

public class CustomRangeMonthView extends RangeMonthView {

    private int circleRadius;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before doubling. Example: mItemWidth 100 and mItemHeight 83 give 83/5*2 = 32, not
        // 33.2.
        circleRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // From here on, mSchemePaint draws only outlines, so onDrawScheme below draws a ring.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The ring is centred in the cell, with x and y taken as the cell's top-left corner.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, circleRadius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar day, int x, int y, boolean hasScheme, boolean isSelected, boolean isNext) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Bands are 2 × circleRadius tall, matching the circle diameter. isSelected and isNext
        // both true fill the whole cell width. isSelected alone covers the left edge to the centre
        // plus a circle, and isNext alone covers the centre to the right edge plus a circle.
        // Neither flag gives a lone circle.
        if (isSelected) {
            if (isNext) {
                canvas.drawRect(x, cy - circleRadius, x + mItemWidth, cy + circleRadius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - circleRadius, cx, cy + circleRadius, mSelectedPaint);
                canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
            }
        } else {
            if (isNext) {
                canvas.drawRect(cx, cy - circleRadius, x + mItemWidth, cy + circleRadius, mSelectedPaint);
            }
            canvas.drawCircle(cx, cy, circleRadius, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // Both flags are reset on every draw, so these paints never draw bold text here.
        mCurMonthTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        // Paint order: the selected paint comes first, then the scheme paint unless the day is
        // today, then today's paint or the normal month paint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ?
                    mCurDayTextPaint : mCurMonthTextPaint);
            // When isCurrentDay() is true, an unselected day without a scheme also gets a light grey ring,
            // stroke 2, the same size as the other circles.
            if (calendar.isCurrentDay()) {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2);
                paint.setColor(0xffdddddd);
                canvas.drawCircle(cx, y + mItemHeight / 2,
                        circleRadius, paint);
            }
        }
    }
}

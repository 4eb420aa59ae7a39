// Stand-in for CalendarView (com.haibin.calendarview.RangeMonthView), written from its callers: one month of a range-selecting calendar.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one month as a grid of 7 columns and 6 rows through the hooks a subclass implements,
 * and turns taps on its days into range selections of the CalendarView.
 */
public abstract class RangeMonthView extends View {

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    private CalendarView mCalendarView;
    /** The cells, row by row; null where the cell is not a day of this month. */
    private final Calendar[] mItems = new Calendar[42];
    private float mX;
    private float mY;

    public RangeMonthView(Context context) {
        super(context);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            paint.setAntiAlias(true);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setFakeBoldText(true);
            paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        }
        mCurMonthTextPaint.setColor(0xFF111111);
        mSchemeTextPaint.setColor(Color.WHITE);
        mSelectTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(Color.RED);
        for (Paint paint : new Paint[]{mSchemePaint, mSelectedPaint}) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(2);
        }
        mSchemePaint.setColor(0xFFEFEFEF);
        mSelectedPaint.setColor(0xFFFF5A00);
    }

    void setup(CalendarView calendarView, int year, int month, int weekStart) {
        mCalendarView = calendarView;
        mItemHeight = calendarView.getItemHeight();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int firstWeek = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int offset = weekStart == 1 ? firstWeek : weekStart == 2 ? (firstWeek + 6) % 7 : (firstWeek + 1) % 7;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < mItems.length; i++) {
            int day = i - offset + 1;
            // This stub leaves cells outside the month empty, so the days of the previous and next
            // months are neither drawn nor tappable. With the library's default show mode they are
            // drawn and can be tapped.
            if (day < 1 || day > days) {
                mItems[i] = null;
            } else {
                Calendar calendar = new Calendar();
                calendar.setYear(year);
                calendar.setMonth(month);
                calendar.setDay(day);
                mItems[i] = calendar;
            }
        }
        invalidate();
    }

    /** Called before each drawing of the month, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    /** Draws the mark of a day that has a scheme. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    /**
     * Draws the background of a selected day; isSelectedPre and isSelectedNext tell whether the
     * days before and after it are selected too.
     * @return whether the scheme should still be drawn on it
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    /** Draws the day's number. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mCalendarView == null ? 0 : 6 * mCalendarView.getItemHeight();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCalendarView == null) {
            return;
        }
        mItemWidth = getWidth() / 7;
        onPreviewHook();
        for (int d = 0; d < mItems.length; d++) {
            Calendar calendar = mItems[d];
            if (calendar == null) {
                continue;
            }
            int x = (d % 7) * mItemWidth;
            int y = (d / 7) * mItemHeight;
            boolean isSelected = isCalendarSelected(calendar);
            if (isSelected) {
                // Here hasScheme is always false and the return value of onDrawSelected is
                // ignored, so onDrawScheme is never called. The library passes the day's real
                // scheme state and draws the scheme when onDrawSelected returns true.
                onDrawSelected(canvas, calendar, x, y, false, isCalendarSelected(dayNextTo(calendar, -1)),
                        isCalendarSelected(dayNextTo(calendar, 1)));
            }
            onDrawText(canvas, calendar, x, y, false, isSelected);
        }
    }

    private static Calendar dayNextTo(Calendar calendar, int amount) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        date.add(java.util.Calendar.DAY_OF_MONTH, amount);
        Calendar result = new Calendar();
        result.setYear(date.get(java.util.Calendar.YEAR));
        result.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        result.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        return result;
    }

    protected boolean isCalendarSelected(Calendar calendar) {
        Calendar start = mCalendarView.mSelectedStartRangeCalendar;
        Calendar end = mCalendarView.mSelectedEndRangeCalendar;
        if (start == null) {
            return false;
        }
        if (end == null) {
            return calendar.compareTo(start) == 0;
        }
        return calendar.compareTo(start) >= 0 && calendar.compareTo(end) <= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mItemWidth > 0 && mItemHeight > 0) {
                    int column = Math.min(6, (int) (mX / mItemWidth));
                    int row = Math.min(5, (int) (mY / mItemHeight));
                    Calendar calendar = mItems[row * 7 + column];
                    if (calendar != null) {
                        mCalendarView.onDayClick(calendar);
                    }
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}

// Stand-in for CalendarView (com.haibin.calendarview.CalendarView), written from its callers: a month calendar that selects a range of days.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;


/**
 * A week bar over pages of months (1971 to 2055, opening at the current month). Tapping a day
 * starts a range, tapping a later day ends it; the range listener hears each tap.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarRangeSelectListener {
        /** A tapped day lies outside the calendar's range. */
        void onCalendarSelectOutOfRange(Calendar calendar);

        /** The range would be shorter or longer than allowed. */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        /** A day was tapped: isEnd when it ends the range, otherwise it starts a new one. */
        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;

    Calendar mSelectedStartRangeCalendar;
    Calendar mSelectedEndRangeCalendar;

    private OnCalendarRangeSelectListener mCalendarRangeSelectListener;
    private Class<?> mWeekBarClass = WeekBar.class;
    private Class<?> mMonthViewClass = DefaultRangeMonthView.class;
    /**
     * This stub always starts the week on Sunday and has no setter for it. The library reads the
     * first day of the week from its XML attributes and can change it at run time.
     */
    private final int mWeekStart = 1;
    private final int mItemHeight;
    private WeekBar mWeekBar;
    private ViewPager mMonthPager;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet only reaches LinearLayout here. The library also reads its own styleable
     * attributes from it, such as colours, heights, year limits and select mode.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        build();
    }

    int getItemHeight() {
        return mItemHeight;
    }

    public void setWeekBar(Class<?> cls) {
        mWeekBarClass = cls;
        build();
    }

    public void setMonthView(Class<?> cls) {
        mMonthViewClass = cls;
        build();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        mCalendarRangeSelectListener = listener;
    }

    /** Selects the days from start to end and shows the start's month; an end before the start is ignored. */
    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        Calendar start = new Calendar();
        start.setYear(startYear);
        start.setMonth(startMonth);
        start.setDay(startDay);
        Calendar end = new Calendar();
        end.setYear(endYear);
        end.setMonth(endMonth);
        end.setDay(endDay);
        if (start.compareTo(end) > 0) {
            return;
        }
        mSelectedStartRangeCalendar = start;
        mSelectedEndRangeCalendar = end;
        mMonthPager.setCurrentItem(pageOf(startYear, startMonth), false);
        updateMonths(start);
    }

    public void clearSelectRange() {
        mSelectedStartRangeCalendar = null;
        mSelectedEndRangeCalendar = null;
        updateMonths(null);
    }

    void onDayClick(Calendar calendar) {
        if (calendar.getYear() < MIN_YEAR || calendar.getYear() > MAX_YEAR) {
            if (mCalendarRangeSelectListener != null) {
                mCalendarRangeSelectListener.onCalendarSelectOutOfRange(calendar);
            }
            return;
        }
        // This stub never calls onSelectOutOfRange, because a range has no minimum or maximum
        // length here. The library checks the range length against its configured limits and
        // reports a range that is too short or too long through that callback.
        if (mSelectedStartRangeCalendar == null || mSelectedEndRangeCalendar != null
                || calendar.compareTo(mSelectedStartRangeCalendar) <= 0) {
            mSelectedStartRangeCalendar = calendar;
            mSelectedEndRangeCalendar = null;
        } else {
            mSelectedEndRangeCalendar = calendar;
        }
        mWeekBar.onDateSelected(calendar, mWeekStart, true);
        updateMonths(null);
        if (mCalendarRangeSelectListener != null) {
            mCalendarRangeSelectListener.onCalendarRangeSelect(calendar, mSelectedEndRangeCalendar != null);
        }
    }

    private void updateMonths(Calendar selected) {
        if (selected != null) {
            mWeekBar.onDateSelected(selected, mWeekStart, false);
        }
        for (int i = 0; i < mMonthPager.getChildCount(); i++) {
            mMonthPager.getChildAt(i).invalidate();
        }
    }

    private static int pageOf(int year, int month) {
        return (year - MIN_YEAR) * 12 + month - 1;
    }

    private void build() {
        removeAllViews();
        mWeekBar = (WeekBar) newInstance(mWeekBarClass);
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mWeekBar.onWeekStartChange(mWeekStart);
        mMonthPager = new ViewPager(getContext());
        mMonthPager.setAdapter(new MonthAdapter());
        addView(mMonthPager, new LayoutParams(LayoutParams.MATCH_PARENT, 6 * mItemHeight));
        java.util.Calendar today = java.util.Calendar.getInstance();
        mMonthPager.setCurrentItem(pageOf(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1), false);
    }

    private View newInstance(Class<?> cls) {
        try {
            return (View) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + cls, e);
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageOf(MAX_YEAR, 12) + 1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RangeMonthView view = (RangeMonthView) newInstance(mMonthViewClass);
            view.setup(CalendarView.this, MIN_YEAR + position / 12, position % 12 + 1, mWeekStart);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** The month view used until another is set: selected days filled, numbers centred. */
    public static class DefaultRangeMonthView extends RangeMonthView {
        public DefaultRangeMonthView(Context context) {
            super(context);
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectedPre, boolean isSelectedNext) {
            canvas.drawRect(x, y, x + mItemWidth, y + mItemHeight, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}

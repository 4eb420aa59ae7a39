/*
 * Popup calendar for picking a date range. The content is built lazily by initWindow, which the
 * show methods call first. The calendar's range callback keeps the start and end days in fields,
 * and setSelectRange can set them before or after the content exists. Confirm or reset closes the
 * popup and then reports the result to whichever of the two listener kinds is set, either as
 * library calendar days or as java.util.Date values.
 */
package com.pelvatix.citymall.wigdet.daterange;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.AdjustedPopupWindow;

import java.util.Date;

/**
 * 日期区间选择: 日历上先点开始日再点结束日, 确定后回调; 重置清空区间并以 (null, null) 回调.
 * A single day tapped and confirmed counts as a range of that one day.
 */
public class DateRangePicker extends AdjustedPopupWindow {
    /**
     * Null until initWindow builds the content; the null checks there and in showSelection both
     * rely on it.
     */
    private CalendarView calendarView;
    /**
     * First tapped day of the current range; null when nothing is picked.
     */
    private Calendar start;
    /**
     * Second tapped day; stays null between the first and the second tap.
     */
    private Calendar end;
    private boolean cancelable = true;
    private DateRangeListener rangeListener;
    private OnRangeSelectListener dateListener;

    /**
     * A range picked on the calendar, or both null when it was reset.
     */
    public interface DateRangeListener {
        void onRangeSelected(Calendar start, Calendar end);
    }

    public interface OnRangeSelectListener {
        void onRangeSelected(Date start, Date end);
    }

    public DateRangePicker(Activity activity) {
        super(activity);
    }

    /**
     * Builds the content; the show methods call it when it has not run yet.
     */
    public void initWindow() {
        // Repeated show calls reuse the content already built, so the calendar keeps its marked
        // range.
        if (calendarView != null) return;
        View contentView = View.inflate(activity, R.layout.window_date_range, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(cancelable);
        setBackgroundDrawable(new ColorDrawable(0xbb000000));
        // A tap on the dimmed area below the panel closes it, unless it may not be cancelled.
        contentView.setOnClickListener(v -> {
            if (cancelable) dismiss();
        });
        calendarView = contentView.findViewById(R.id.drp_calendar);
        // The app's own week bar and range month view draw the calendar.
        calendarView.setWeekBar(CustomWeekBarView.class);
        calendarView.setMonthView(CustomRangeMonthView.class);
        calendarView.setOnCalendarRangeSelectListener(new CalendarView.OnCalendarRangeSelectListener() {
            @Override
            public void onCalendarSelectOutOfRange(Calendar calendar) {
            }

            @Override
            public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {
            }

            @Override
            public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {
                // A non-end tap begins a new range, so the previous end is dropped along with it.
                if (isEnd) {
                    end = calendar;
                } else {
                    start = calendar;
                    end = null;
                }
            }
        });
        contentView.findViewById(R.id.txt_reset).setOnClickListener(v -> reset());
        contentView.findViewById(R.id.txt_confirm).setOnClickListener(v -> confirm());
        // Marks a range that was given through setSelectRange before the content existed.
        showSelection();
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // The window's outside-touch flag is updated here, while the dimmed-area click reads the
        // field at click time, so both follow a later change.
        setOutsideTouchable(cancelable);
    }

    public void setOnRangeSelectedListener(DateRangeListener listener) {
        this.rangeListener = listener;
    }

    public void setOnDateRangeSelectedListener(DateRangeListener listener) {
        // Same as setOnRangeSelectedListener; both set the one calendar-day listener.
        setOnRangeSelectedListener(listener);
    }

    public void setOnRangeSelectListener(OnRangeSelectListener listener) {
        this.dateListener = listener;
    }

    /**
     * Marks this range on the calendar; null for either end leaves nothing marked.
     */
    public void setSelectRange(Date startDate, Date endDate) {
        // Either end missing clears both, so a half range is never kept.
        if (startDate == null || endDate == null) {
            start = end = null;
        } else {
            start = toCalendar(startDate);
            end = toCalendar(endDate);
        }
        showSelection();
    }

    /**
     * Copies year, month and day only, dropping the time of day. The month gets 1 added because
     * java.util.Calendar counts from 0, so March (2) becomes 3 as the library calendar takes it.
     */
    private static Calendar toCalendar(Date date) {
        java.util.Calendar source = java.util.Calendar.getInstance();
        source.setTime(date);
        Calendar calendar = new Calendar();
        calendar.setYear(source.get(java.util.Calendar.YEAR));
        calendar.setMonth(source.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(source.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    private void showSelection() {
        // Before initWindow there is nothing to mark; the fields are applied when it runs.
        if (calendarView == null) return;
        if (start != null && end != null) {
            calendarView.setSelectCalendarRange(start.getYear(), start.getMonth(), start.getDay(),
                    end.getYear(), end.getMonth(), end.getDay());
        } else {
            calendarView.clearSelectRange();
        }
    }

    private void reset() {
        start = end = null;
        calendarView.clearSelectRange();
        // Dismissed before the listeners run, so they see the popup closed; both listener kinds
        // get nulls.
        dismiss();
        if (rangeListener != null) rangeListener.onRangeSelected(null, null);
        if (dateListener != null) dateListener.onRangeSelected(null, null);
    }

    private void confirm() {
        if (start == null) {
            // Nothing picked: same as a reset.
            reset();
            return;
        }
        if (end == null) end = start;
        dismiss();
        if (rangeListener != null) rangeListener.onRangeSelected(start, end);
        if (dateListener != null) {
            dateListener.onRangeSelected(new Date(start.getTimeInMillis()), new Date(end.getTimeInMillis()));
        }
    }

    @Override
    public void showBelowView(View anchor) {
        // The content must exist before the window is shown, since nothing else builds it.
        initWindow();
        super.showBelowView(anchor);
    }

    public void showBelow(View anchor) {
        // showBelow and showAt both show below the anchor the same way.
        showBelowView(anchor);
    }

    public void showAt(View anchor) {
        showBelowView(anchor);
    }

    @Override
    public void showAsDropDown(View anchor) {
        initWindow();
        super.showAsDropDown(anchor);
    }
}

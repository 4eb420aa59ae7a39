// Stand-in for CalendarView (com.haibin.calendarview.WeekBar), written from its callers: the row of weekday names above the month.
package com.haibin.calendarview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The weekday labels. A subclass inflates its own labels; this class alone shows plain ones.
 */
public class WeekBar extends LinearLayout {

    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // This stub builds bare TextViews in code and never colours or sizes them. The library
        // inflates its own week-bar layout and styles the labels from the calendar's attributes.
        if (getClass() == WeekBar.class) {
            for (int i = 0; i < 7; i++) {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                int padding = (int) (8 * getResources().getDisplayMetrics().density);
                textView.setPadding(0, padding, 0, padding);
                addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    /** Called when a day is selected; isClick when the user tapped it. */
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** Called when the first day of the week is set: 1 Sunday, 2 Monday, 7 Saturday. */
    protected void onWeekStartChange(int weekStart) {
        if (getClass() != WeekBar.class) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            int index = weekStart == 1 ? i : weekStart == 2 ? (i + 1) % 7 : (i + 6) % 7;
            ((TextView) getChildAt(i)).setText(WEEKS[index]);
        }
    }

    /** The label column of the day's weekday, for this first day of the week. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        int week = calendar.getWeek() + 1;
        if (weekStart == 1) {
            return week - 1;
        }
        if (weekStart == 2) {
            return week == 1 ? 6 : week - 2;
        }
        return week == 7 ? 0 : week;
    }
}

/*
 * Shows the calendar's weekday header from an inflated layout and keeps the header cell of the
 * selected date highlighted. Its labels come from a string array, reordered to match the day the
 * week starts on.
 */
package com.pelvatix.citymall.wigdet.daterange;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.hll_mall_app.R;

public class CustomWeekBarView extends WeekBar {

    private int selectedPosition;

    public CustomWeekBarView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(Color.WHITE);

    }

    private String getWeekText(int position, int weekStart) {
        String[] weeks = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        if (weekStart == 1) {
            // weekStart 1 reads the array as it is. 2 shifts by one, so position 0 reads index 1
            // and position 6 wraps to 0. Any other value shifts the other way, with position 0
            // reading index 6.
            return weeks[position];
        } else if (weekStart == 2) {
            return weeks[position == 6 ? 0 : position + 1];
        } else {
            return weeks[position == 0 ? 6 : position - 1];
        }
    }

    @Override
    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
        // selectedPosition starts at 0, so the first call clears child 0.
        getChildAt(selectedPosition).setSelected(false);
        int newSelect = getViewIndexByCalendar(calendar, weekStart);
        getChildAt(newSelect).setSelected(true);
        selectedPosition = newSelect;
    }

    @Override
    protected void onWeekStartChange(int weekStart) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is cast to TextView, so the inflated layout must add only TextViews.
            TextView textView = (TextView) getChildAt(i);
            textView.setText(getWeekText(i, weekStart));
        }
    }
}

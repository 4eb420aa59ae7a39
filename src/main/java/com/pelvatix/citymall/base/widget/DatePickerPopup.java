/*
 * Full-screen popup with three cyclic wheels for year, month and day, confirmed by a button that
 * hands the chosen Date to a listener. The year, month and day fields hold the selection: each
 * wheel's scroll-finished listener writes its field, and a year or month change rebuilds the day
 * adapter so the day count follows the month, clamping the day when needed. The picker starts at
 * today; setCalendar and setDate move the wheels. Cancel, confirm or a tap above the panel
 * dismisses it, and the background dimming comes from FadePopupWindow.
 */
package com.pelvatix.citymall.base.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;
import java.util.Date;

import com.pelvatix.citymall.base.R;

import lib.common.base.utils.DateUtils;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DatePickerPopup extends FadePopupWindow implements View.OnClickListener {

    private View contentView;

    private WheelView yearWheel;

    private WheelView monthWheel;

    private WheelView dayWheel;

    /**
     * The year wheel covers startYear to startYear + yearCount - 1, i.e. 2000 to 2099, and maps a
     * year to index year - startYear, so set dates must fall in that span.
     */
    private int startYear;

    private int yearCount;

    private int year;

    /**
     * Month is 1-based, 1 to 12; its wheel index is month - 1.
     */
    private int month;

    private int day;

    private OnDateSelectedListener listener;

    public DatePickerPopup(Activity activity) {
        super(activity);
        contentView = View.inflate(activity, R.layout.window_date_picker, null);
        this.setContentView(contentView);
        contentView.setOnTouchListener(new TouchDismissListener());
        // Filling the screen lets the empty area above the panel receive the touches that dismiss
        // the popup.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.PopupWindowAnimation);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Transparent, so only the panel is visible over the parent window's dimming.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.startYear = 2000;
        this.yearCount = 100;

        // initViews must run first: it sets the date fields and finds the wheels that setupWheels
        // configures.
        initViews();
        setupWheels();
    }

    private class TouchDismissListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Panel top and event y are both in the content view's coordinates, so a release above
            // the panel dismisses; every touch is consumed.
            int panelPlacehodlerTopY = contentView.findViewById(R.id.layout_panel).getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                if (y < panelPlacehodlerTopY) {
                    dismiss();
                }
            }
            return true;
        }
    }

    private void updateDayWheel() {
        // Clamps the day to the new month, e.g. the 31st with February 2023 selected becomes 28;
        // the adapter is rebuilt because its count is read from year and month.
        this.day = Math.min(this.day, DateUtils.getDaysOfMonth(this.year, this.month));
        dayWheel.setViewAdapter(new DayAdapter(activity));
        dayWheel.setCurrentItem(this.day - 1);
    }

    private Date getSelectedDate() {
        // Built from the fields, so the result reflects the last finished scroll of each wheel.
        Calendar calendar = DateUtils.getCalendar(this.year, this.month, this.day);
        return calendar.getTime();
    }

    private void setupWheels() {
        monthWheel.setViewAdapter(new MonthAdapter(activity));
        monthWheel.setCurrentItem(this.month - 1);
        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                month = monthWheel.getCurrentItem() + 1;
                updateDayWheel();
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });

        dayWheel.setViewAdapter(new DayAdapter(activity));
        dayWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // A day change needs no adapter rebuild, since the day count depends only on year
                // and month.
                day = dayWheel.getCurrentItem() + 1;
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
        dayWheel.setCurrentItem(this.day - 1);

        yearWheel.setViewAdapter(new YearAdapter(activity));
        // Index 0 is startYear, e.g. 2024 is index 24.
        yearWheel.setCurrentItem(this.year - startYear);
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                year = yearWheel.getCurrentItem() + startYear;
                updateDayWheel();
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
        });
    }

    private void initViews() {
        contentView.findViewById(R.id.txt_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.txt_confirm).setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the + 1.
        this.month = 1 + calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        monthWheel = contentView.findViewById(R.id.wheel_month);
        // Cyclic wheels wrap, e.g. scrolling past December reaches January.
        monthWheel.setCyclic(true);
        monthWheel.setVisibleItems(5);
        dayWheel = contentView.findViewById(R.id.wheel_day);
        dayWheel.setCyclic(true);
        dayWheel.setVisibleItems(5);
        yearWheel = contentView.findViewById(R.id.wheel_year);
        yearWheel.setCyclic(true);
        yearWheel.setVisibleItems(5);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only confirm reports a date; cancel and other clicks just dismiss.
        if (v.getId() == R.id.txt_confirm) {
            if (this.listener != null) {
                this.listener.onDateSelected(getSelectedDate());
            }
        }
        dismiss();
    }

    /**
     * Moves the wheels to the given date without firing the scroll listeners; the year must lie in
     * the wheel's span.
     */
    public void setCalendar(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = 1 + calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        yearWheel.setCurrentItem(this.year - startYear);
        monthWheel.setCurrentItem(this.month - 1);
        dayWheel.setCurrentItem(this.day - 1);
    }

    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        this.setCalendar(calendar);
    }

    public interface OnDateSelectedListener {

        void onDateSelected(Date date);

    }

    class YearAdapter extends AbstractWheelTextAdapter {

        YearAdapter(Context context) {
            super(context);
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Label is the year plus the year suffix, e.g. index 24 shows 2024年.
            return (startYear + index) + "年";
        }

        @Override
        public int getItemsCount() {
            return yearCount;
        }
    }

    class MonthAdapter extends AbstractWheelTextAdapter {

        MonthAdapter(Context context) {
            super(context);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return (1 + index) + "月";
        }

        @Override
        public int getItemsCount() {
            return 12;
        }
    }

    class DayAdapter extends AbstractWheelTextAdapter {

        DayAdapter(Context context) {
            super(context);
        }

        @Override
        protected CharSequence getItemText(int index) {
            return (1 + index) + "日";
        }

        @Override
        public int getItemsCount() {
            // Reads the current year and month, so each rebuilt adapter has the right day count,
            // e.g. 29 for February 2024.
            return DateUtils.getDaysOfMonth(year, month);
        }
    }


}

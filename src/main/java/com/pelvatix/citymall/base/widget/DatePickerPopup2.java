/*
 * Full-screen popup with two cyclic wheels for picking a year and a month, reporting the first day
 * of that month. The constructor inflates the layout, configures the window, finds the wheels and
 * seeds year and month from today, then attaches adapters and scroll listeners that keep those two
 * fields in step with the wheels. Callers may move the starting point with setDate or setCalendar.
 * Confirming passes getSelectedDate to the listener, and either button click dismisses. Showing
 * and dismissing each animate the host activity's window alpha between 1 and 0.6 over 250 ms.
 */
package com.pelvatix.citymall.base.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.pelvatix.citymall.base.DialogLayouts;
import com.pelvatix.citymall.base.DialogStyles;
import com.pelvatix.citymall.base.ResId;

import java.util.Calendar;
import java.util.Date;

import kankan.wheel.widget.WheelView;
import lib.common.base.utils.DateUtils;

public class DatePickerPopup2 extends PopupWindow implements View.OnClickListener {

    /**
     * First year on the year wheel; with yearCount 30 the wheel offers 2000 through 2029.
     */
    private int startYear;
    private int yearCount;
    private WheelView monthWheel;
    private WheelView yearWheel;

    /**
     * Selected year and 1-based month, unlike the 0-based wheel item indexes; they change only
     * when a scroll finishes or setCalendar runs.
     */
    private int year, month;
    private Activity activity;
    private DatePickerPopup.OnDateSelectedListener listener;

    public DatePickerPopup2(final Activity activity) {
        this.activity = activity;
        View view = View.inflate(activity, DialogLayouts.datePickerMonthLayout, null);
        this.startYear = 2000;
        this.yearCount = 30;
        // bindViews must run before initWheels, since it finds the wheels and seeds the year and
        // month that initWheels turns into wheel positions.
        initPopup(view);
        bindViews(view);
        initWheels();
    }

    private void initWheels() {
        yearWheel.setViewAdapter(new YearAdapter(activity));
        monthWheel.setViewAdapter(new MonthAdapter(activity));

        monthWheel.addScrollingListener(new kankan.wheel.widget.OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Converts the 0-based item to a 1-based month, e.g. item 0 gives 1.
                month = monthWheel.getCurrentItem() + 1;
            }

            @Override
            public void onScrollingStarted(WheelView wheel) { }
        });

        yearWheel.addScrollingListener(new kankan.wheel.widget.OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The item index is an offset from startYear, e.g. item 25 gives 2025.
                year = yearWheel.getCurrentItem() + startYear;
            }

            @Override
            public void onScrollingStarted(WheelView wheel) { }
        });

        // Positions the wheels on the seeded values, e.g. March 2025 gives month item 2 and year
        // item 25; a year before 2000 or after 2029 yields an index outside 0 to 29.
        monthWheel.setCurrentItem(month - 1);
        yearWheel.setCurrentItem(year - startYear);
    }


    private void bindViews(View view) {
        view.findViewById(ResId.cancelButton).setOnClickListener(this);
        view.findViewById(ResId.confirmButton).setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        yearWheel = view.findViewById(ResId.yearWheel);
        monthWheel = view.findViewById(ResId.monthWheel);
        // Cyclic wheels wrap, so scrolling past December lands on January and past the last year
        // on the first.
        yearWheel.setCyclic(true);
        monthWheel.setCyclic(true);
    }

    private void initPopup(View view) {
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(DialogStyles.popupAnimationStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
    }

    /**
     * Sets alpha on the activity's own window attributes; the show and dismiss animations call
     * this on every frame.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }

    class YearAdapter extends kankan.wheel.widget.adapters.AbstractWheelTextAdapter {
        YearAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemsCount() {
            return yearCount;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // e.g. index 3 gives "2003年".
            return startYear + index + "年";
        }
    }

    class MonthAdapter extends kankan.wheel.widget.adapters.AbstractWheelTextAdapter {
        MonthAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemsCount() {
            return 12;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The index is 0-based, so index 0 gives "1月".
            return index + 1 + "月";
        }
    }

    @Override
    public void dismiss() {
        // The popup closes first; the animator then brings the activity window back from 0.6 to
        // full alpha.
        super.dismiss();
        ValueAnimator animator = ValueAnimator.ofFloat(0.6f, 1f).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        animator.start();
    }

    public Date getSelectedDate() {
        // Built from the stored year and 1-based month with day 1, so the day of any date passed
        // in earlier is dropped.
        return DateUtils.createCalendar(year, month, 1).getTime();
    }

    public void setCalendar(Calendar calendar) {
        // The field stores the month 1-based while the wheel gets the raw 0-based Calendar month,
        // the same relation the scroll listeners use.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - startYear);
    }

    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        setCalendar(calendar);
    }

    public void setOnDateSelectListener(DatePickerPopup.OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button reports a date; cancel, or confirm with no listener set, just
        // closes.
        if (v.getId() == ResId.confirmButton) {
            if (listener != null) {
                listener.onDateSelected(getSelectedDate());
            }
        }
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the activity window from 1 to 0.6 while the popup appears.
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.6f).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (Float) animation.getAnimatedValue();
                setWindowAlpha(alpha);
            }
        });
        animator.start();
        super.showAtLocation(parent, gravity, x, y);
    }
}

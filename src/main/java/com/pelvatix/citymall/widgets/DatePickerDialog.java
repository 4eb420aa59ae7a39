/*
 * A bottom sheet for picking one date, or a start and end date, with year, month, day and optional
 * hour wheels, limited to the bounds set on the Builder. Builder collects all settings into
 * Params, and create() builds the dialog and calls apply(). apply() clamps the preset dates,
 * installs the wheel adapters and one shared scroll listener, then draws the current mode. Each
 * finished scroll runs readWheels(), which writes the wheels into beginCal or endCal (chosen by
 * editingEnd), clamps the result and redraws. On confirm, startOf and endOf widen the picks to
 * whole days or hours before the listener is called.
 */
package com.pelvatix.citymall.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.dialog.BaseDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 日期筛选弹窗: 年、月、日(可选小时)滚轮, 默认选择一个时间段(开始至结束), 也可切换为只选一天.
 * The wheels edit whichever of the two dates was tapped last. Built through {@link Builder}.
 */
public class DatePickerDialog extends BaseDialog {

    @BindView(R.id.wdf_title)
    TextView mTitle;
    @BindView(R.id.wdf_toggle)
    TextView mToggle;
    @BindView(R.id.wdf_tips)
    TextView mTips;
    @BindView(R.id.wdf_begin_date)
    TextView mBeginDate;
    @BindView(R.id.wdf_end_date)
    TextView mEndDate;
    @BindView(R.id.wdf_end_group)
    Group mEndGroup;
    @BindView(R.id.wdf_year)
    WheelView mYear;
    @BindView(R.id.wdf_month)
    WheelView mMonth;
    @BindView(R.id.wdf_day)
    WheelView mDay;
    @BindView(R.id.wdf_hour)
    WheelView mHour;
    @BindViews({R.id.wdf_year, R.id.wdf_month, R.id.wdf_day, R.id.wdf_hour})
    List<WheelView> mWheelViews;

    /**
     * Set once by apply(); every later method reads showHour, the bounds and the callback from it.
     */
    private Params params;
    /**
     * The two picked dates. Both stay inside [beginTime, endTime] because every write to them goes
     * through clamp().
     */
    private final Calendar beginCal = Calendar.getInstance();
    private final Calendar endCal = Calendar.getInstance();
    /**
     * Year of the earliest allowed time. Year wheel item i means year minYear + i, so item 3 is
     * three years after minYear.
     */
    private int minYear;
    /**
     * Starts in range mode. When false, the end date is hidden and confirm reports only the start.
     */
    private boolean rangeMode = true;
    private boolean editingEnd;

    private DatePickerDialog(@NonNull Activity activity) {
        super(activity, R.style.BaseDialog);
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    public interface OnSelectListener {
        /**
         * The single day chosen, from its first moment (or its hour when hours are shown).
         */
        void onSelect(Date start);

        /**
         * Start from its first moment, end to its last (day, or hour when hours are shown).
         */
        void onSelectRange(Date start, Date end);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_date_filter, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * create() calls this right after construction, so the bound views must already exist. It runs
     * once per dialog, since a second call would add the scroll listener again.
     */
    private void apply(Params params) {
        this.params = params;
        mTitle.setText(params.title);
        mHour.setVisibility(params.showHour ? View.VISIBLE : View.GONE);
        // min and max are used only for their years, to size the year wheel; the exact millisecond
        // bounds are enforced by clamp().
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(params.beginTime);
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(params.endTime);
        minYear = min.get(Calendar.YEAR);
        // Preset selections outside the allowed range are pulled to the nearest bound here, before
        // any wheel shows them.
        beginCal.setTimeInMillis(clamp(params.selectBeginTime));
        endCal.setTimeInMillis(clamp(params.selectEndTime));

        for (WheelView wheel : mWheelViews) {
            wheel.setVisibleItems(5);
        }
        // The count is the inclusive span of years, so bounds in the same year give a single item.
        mYear.setViewAdapter(new NumberAdapter(getContext(), minYear, max.get(Calendar.YEAR) - minYear + 1, "年"));
        mMonth.setViewAdapter(new NumberAdapter(getContext(), 1, 12, "月"));
        // Starting at 0 with 24 items gives 0时 to 23时, so the item index equals HOUR_OF_DAY.
        mHour.setViewAdapter(new NumberAdapter(getContext(), 0, 24, "时"));
        // Only a finished scroll is handled, so the date is rewritten once per gesture and not for
        // every item passed.
        OnWheelScrollListener listener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                readWheels();
            }
        };
        for (WheelView wheel : mWheelViews) {
            wheel.addScrollingListener(listener);
        }
        updateMode();
    }

    /**
     * Limits time to [beginTime, endTime]. If beginTime were after endTime, Math.max would win and
     * every value would become beginTime.
     */
    private long clamp(long time) {
        return Math.max(params.beginTime, Math.min(params.endTime, time));
    }

    private Calendar editing() {
        return editingEnd ? endCal : beginCal;
    }

    /**
     * Moves the wheels to the date being edited.
     */
    private void showOnWheels() {
        Calendar cal = editing();
        // The month is zero-based in both Calendar and the month wheel, so it needs no offset; day
        // items start at 1 and need the -1.
        mYear.setCurrentItem(cal.get(Calendar.YEAR) - minYear);
        mMonth.setCurrentItem(cal.get(Calendar.MONTH));
        // The day adapter is rebuilt on every call because month lengths differ, e.g. 29 items for
        // a leap-year February.
        mDay.setViewAdapter(new NumberAdapter(getContext(), 1, cal.getActualMaximum(Calendar.DAY_OF_MONTH), "日"));
        mDay.setCurrentItem(cal.get(Calendar.DAY_OF_MONTH) - 1);
        mHour.setCurrentItem(cal.get(Calendar.HOUR_OF_DAY));
        mBeginDate.setSelected(!editingEnd);
        mEndDate.setSelected(editingEnd);
    }

    /**
     * Writes the wheels into the date being edited. A day past the end of the new month becomes
     * its last day.
     */
    private void readWheels() {
        Calendar cal = editing();
        // The day is read before year and month change so it can be capped for the new month
        // below.
        int day = mDay.getCurrentItem() + 1;
        // Day 1 is set first so the lenient Calendar cannot overflow while year and month change.
        // Day 31 with February chosen would otherwise roll into March; here it becomes 28, or 29
        // in a leap year.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, minYear + mYear.getCurrentItem());
        cal.set(Calendar.MONTH, mMonth.getCurrentItem());
        cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // With hours hidden, the hour keeps its old value; startOf and endOf replace it later.
        if (params.showHour) {
            cal.set(Calendar.HOUR_OF_DAY, mHour.getCurrentItem());
        }
        // Clamping can move the date away from what the wheels show, which is why showOnWheels()
        // redraws the wheels from the calendar right after.
        cal.setTimeInMillis(clamp(cal.getTimeInMillis()));
        // An earlier range error tip is cleared once the user changes a date.
        mTips.setText("");
        showOnWheels();
        showDates();
    }

    private void showDates() {
        // HH:00 shows only the hour, matching the resolution of the wheels.
        SimpleDateFormat format = new SimpleDateFormat(params.showHour ? "yyyy-MM-dd HH:00" : "yyyy-MM-dd", Locale.CHINA);
        mBeginDate.setText(format.format(beginCal.getTime()));
        mEndDate.setText(format.format(endCal.getTime()));
    }

    private void updateMode() {
        // The end date is hidden outside range mode, so editing falls back to the start.
        if (!rangeMode) editingEnd = false;
        mEndGroup.setVisibility(rangeMode ? View.VISIBLE : View.GONE);
        mToggle.setText(rangeMode ? "选择单日" : "选择时间段");
        mTips.setText("");
        showOnWheels();
        showDates();
    }

    /**
     * First moment of the day, or of the hour when hours are shown.
     */
    private Date startOf(Calendar source) {
        // Works on a clone so the calendar the wheels edit keeps its own fields.
        Calendar cal = (Calendar) source.clone();
        if (!params.showHour) cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Last moment of the day, or of the hour when hours are shown.
     */
    private Date endOf(Calendar source) {
        Calendar cal = (Calendar) source.clone();
        // Together with startOf, this makes a one-day range inclusive: 00:00:00.000 to
        // 23:59:59.999 of the same day.
        if (!params.showHour) cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    @OnClick({R.id.wdf_toggle, R.id.wdf_begin_date, R.id.wdf_end_date, R.id.wdf_close, R.id.wdf_ok})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wdf_toggle:
                rangeMode = !rangeMode;
                updateMode();
                break;
            case R.id.wdf_begin_date:
                editingEnd = false;
                showOnWheels();
                break;
            case R.id.wdf_end_date:
                editingEnd = true;
                showOnWheels();
                break;
            case R.id.wdf_close:
                dismiss();
                break;
            case R.id.wdf_ok:
                // The same day picked as start and end passes the check below. Only a start later
                // than the end is refused, and the dialog then stays open with a tip.
                Date start = startOf(beginCal);
                if (rangeMode) {
                    Date end = endOf(endCal);
                    if (start.after(end)) {
                        mTips.setText("开始时间不能晚于结束时间");
                        return;
                    }
                    // Without a callback the dialog still dismisses; the choice is simply not
                    // reported.
                    if (params.callback != null) params.callback.onSelectRange(start, end);
                } else if (params.callback != null) {
                    params.callback.onSelect(start);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Item i shows first + i with the unit appended, with count items in all. For example, first 1
     * and count 12 give 1月 to 12月.
     */
    private static class NumberAdapter extends AbstractWheelTextAdapter {
        private final int first;
        private final int count;
        private final String unit;

        NumberAdapter(Context context, int first, int count, String unit) {
            super(context, R.layout.window_date_select_item, R.id.txt_select_item);
            this.first = first;
            this.count = count;
            this.unit = unit;
        }

        @Override
        public int getItemsCount() {
            return count;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return (first + index) + unit;
        }
    }

    /**
     * Defaults: beginTime is 0 (the Unix epoch) and the other three times are the moment Params is
     * created, so an unconfigured dialog allows any time up to now and preselects now.
     */
    static class Params {
        long beginTime;
        long endTime = System.currentTimeMillis();
        long selectBeginTime = System.currentTimeMillis();
        long selectEndTime = System.currentTimeMillis();
        String title;
        boolean showHour;
        boolean cancelable = true;
        OnSelectListener callback;
    }

    public static class Builder {
        private final Activity activity;
        private final Params params = new Params();

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Earliest time that can be chosen.
         */
        public Builder setBeginTime(long beginTime) {
            params.beginTime = beginTime;
            return this;
        }

        /**
         * Latest time that can be chosen.
         */
        public Builder setEndTime(long endTime) {
            params.endTime = endTime;
            return this;
        }

        public Builder setSelectBeginTime(long selectBeginTime) {
            params.selectBeginTime = selectBeginTime;
            return this;
        }

        public Builder setSelectEndTime(long selectEndTime) {
            params.selectEndTime = selectEndTime;
            return this;
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setShowHour(boolean showHour) {
            params.showHour = showHour;
            return this;
        }

        public Builder setCallback(OnSelectListener callback) {
            params.callback = callback;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * Cancelable is applied before apply(). The returned dialog still has to be shown by the
         * caller.
         */
        public DatePickerDialog create() {
            DatePickerDialog dialog = new DatePickerDialog(activity);
            dialog.setCancelable(params.cancelable);
            dialog.apply(params);
            return dialog;
        }
    }
}

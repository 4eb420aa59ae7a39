/*
 * Popup for picking a start and an end time of day with an hour wheel and a minute wheel. Both
 * times live as minutes of the day in one array. Tapping the start or end label chooses which slot
 * the wheels edit. Each finished wheel scroll writes the wheels' value back to that slot and
 * refreshes both labels. Confirm formats both slots, passes them to the listener and closes;
 * cancel only closes.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.FadePopupWindow;

import java.util.Locale;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 时间段选择: 开始和结束时间(时:分), 点击开始或结束后用滚轮调整. Confirm reports both as "HH:mm".
 */
public class TimeIntervalWindow extends FadePopupWindow {
    @BindView(R.id.txt_start)
    TextView mTxtStart;
    @BindView(R.id.txt_end)
    TextView mTxtEnd;
    @BindView(R.id.hour_picker)
    WheelView mHourPicker;
    @BindView(R.id.minute_picker)
    WheelView mMinutePicker;

    /**
     * Minutes of the day: start at [0], end at [1].
     */
    private final int[] times = {8 * 60, 20 * 60};
    /**
     * Index into times that the wheels currently write to, 0 for start and 1 for end.
     */
    private int editing;
    private OnIntervalSelectListener listener;

    public interface OnIntervalSelectListener {
        void onIntervalSelected(String start, String end);
    }

    public TimeIntervalWindow(Activity activity) {
        super(activity);
        View view = View.inflate(activity, R.layout.window_time_interval, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // The wheels have 24 and 60 items numbered from 0, so a wheel's current item is the hour
        // or minute itself.
        mHourPicker.setViewAdapter(new NumberAdapter(activity, 24));
        mMinutePicker.setViewAdapter(new NumberAdapter(activity, 60));
        mHourPicker.setVisibleItems(5);
        mMinutePicker.setVisibleItems(5);
        // One listener serves both wheels and reads both of them, so it makes no difference which
        // wheel was moved.
        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Minutes of the day from the two wheels, e.g. hour item 9 and minute item 30 give
                // 9 * 60 + 30 = 570.
                times[editing] = mHourPicker.getCurrentItem() * 60 + mMinutePicker.getCurrentItem();
                showTimes();
            }
        };
        mHourPicker.addScrollingListener(scrollListener);
        mMinutePicker.addScrollingListener(scrollListener);
        // Opens with the start time (08:00) loaded into the wheels and its label marked selected.
        edit(0);
    }

    public void setOnIntervalSelectListener(OnIntervalSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Splits minutes into hours and minutes, e.g. 570 gives "09:30" and 1200 gives "20:00".
     */
    private static String format(int minutes) {
        return String.format(Locale.CHINA, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private void showTimes() {
        mTxtStart.setText(format(times[0]));
        mTxtEnd.setText(format(times[1]));
        mTxtStart.setSelected(editing == 0);
        mTxtEnd.setSelected(editing == 1);
    }

    private void edit(int index) {
        editing = index;
        // Loads the chosen slot into the wheels, e.g. 1200 puts the hour wheel on 20 and the
        // minute wheel on 0.
        mHourPicker.setCurrentItem(times[index] / 60);
        mMinutePicker.setCurrentItem(times[index] % 60);
        showTimes();
    }

    @OnClick({R.id.txt_start, R.id.txt_end, R.id.txt_cancel, R.id.txt_confirm})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_start:
                edit(0);
                break;
            case R.id.txt_end:
                edit(1);
                break;
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_confirm:
                // Times are passed as they stand and nothing orders them, so an end earlier than
                // the start is reported too.
                if (listener != null) listener.onIntervalSelected(format(times[0]), format(times[1]));
                dismiss();
                break;
            default:
                break;
        }
    }

    private static class NumberAdapter extends AbstractWheelTextAdapter {
        private final int count;

        NumberAdapter(Context context, int count) {
            super(context, R.layout.window_date_select_item, R.id.txt_select_item);
            this.count = count;
        }

        @Override
        public int getItemsCount() {
            return count;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return String.format(Locale.CHINA, "%02d", index);
        }
    }
}

/*
 * The caller's callback supplies the range listener and hears every open and close of the picker.
 * Months arrive 1-based and are shifted to Calendar's 0-based months before the picker sees them.
 */
package com.pelvatix.citymall.app.billmanage.widget;

import android.app.Activity;
import android.view.View;

import com.pelvatix.citymall.wigdet.daterange.DateRangePicker;

import java.util.GregorianCalendar;

/**
 * 账单日期筛选: 列表筛选栏下方弹出的日期区间选择, 打开/关闭时通知页面更新筛选箭头.
 * Months passed in are 1-12.
 */
public class BillDateRangeDialog extends DateRangePicker {

    private final DateRangeCallback callback;

    public interface DateRangeCallback {
        void onShow();

        void onDismiss();

        DateRangePicker.DateRangeListener getRange();
    }

    public BillDateRangeDialog(Activity activity, DateRangeCallback callback) {
        super(activity);
        this.callback = callback;
        // The listener is fetched from the callback once, here; later values from getRange are not
        // picked up.
        setOnRangeSelectedListener(callback.getRange());
        setOnDismissListener(callback::onDismiss);
    }

    /**
     * Marks the range the list is currently filtered by.
     */
    public void setDateRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        setSelectRange(startYear, startMonth, startDay, endYear, endMonth, endDay);
    }

    public void setSelectRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        // GregorianCalendar months are 0-based, so month 3 becomes 2; the calendar is lenient, so
        // month 13 rolls into the next year.
        setSelectRange(new GregorianCalendar(startYear, startMonth - 1, startDay).getTime(),
                new GregorianCalendar(endYear, endMonth - 1, endDay).getTime());
    }

    @Override
    public void showBelowView(View anchor) {
        // onShow runs before the popup appears; its closing is reported through the dismiss
        // listener set in the constructor.
        callback.onShow();
        super.showBelowView(anchor);
    }
}

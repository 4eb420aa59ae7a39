/*
 * Connects a TimeIntervalWindow to its view tree in the Butter Knife style. It finds the start and
 * end text views and the hour and minute wheel pickers, stores them in the target's fields, and
 * sends taps on start, end, cancel and confirm to the one onViewClicked handler, which tells them
 * apart by the view passed in. Debounced listeners ignore repeat taps that come too quickly.
 * unbind reverses all of this and may be called only once.
 */
package com.pelvatix.citymall.wigdet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

import kankan.wheel.widget.WheelView;

public class TimeIntervalWindow_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private TimeIntervalWindow target;

    /**
     * Kept only so unbind can detach their click listeners; cancel and confirm have no field on
     * the target.
     */
    private View txtStartView;
    private View txtEndView;
    private View txtCancelView;
    private View txtConfirmView;

    @UiThread
    public TimeIntervalWindow_ViewBinding(final TimeIntervalWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description text names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.txt_start, "field 'mTxtStart' and method 'onViewClicked'");
        target.mTxtStart = Utils.castView(view, R.id.txt_start, "field 'mTxtStart'", TextView.class);
        txtStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_end, "field 'mTxtEnd' and method 'onViewClicked'");
        target.mTxtEnd = Utils.castView(view, R.id.txt_end, "field 'mTxtEnd'", TextView.class);
        txtEndView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pickers get a field but no click listener.
        target.mHourPicker = Utils.findRequiredViewAsType(source, R.id.hour_picker, "field 'mHourPicker'", WheelView.class);
        target.mMinutePicker = Utils.findRequiredViewAsType(source, R.id.minute_picker, "field 'mMinutePicker'", WheelView.class);
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
        txtCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClicked'");
        txtConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeIntervalWindow target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtStart = null;
        target.mTxtEnd = null;
        target.mHourPicker = null;
        target.mMinutePicker = null;

        // Detaching the listeners drops the anonymous classes that hold target.
        txtStartView.setOnClickListener(null);
        txtStartView = null;
        txtEndView.setOnClickListener(null);
        txtEndView = null;
        txtCancelView.setOnClickListener(null);
        txtCancelView = null;
        txtConfirmView.setOnClickListener(null);
        txtConfirmView = null;
    }
}

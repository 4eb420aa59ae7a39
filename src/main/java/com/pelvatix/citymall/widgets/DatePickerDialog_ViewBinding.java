/*
 * Attaches the views of a date-picker dialog layout to a DatePickerDialog's fields and sends
 * clicks on five of them (toggle, begin date, end date, close, ok) to the dialog's single
 * onViewClicked handler. The constructor looks up each view by id and fails at once if a required
 * view is missing or has the wrong type. The clickable views are kept in private fields so that
 * unbind can detach their listeners later. unbind may run only once after construction; a second
 * call throws.
 */
package com.pelvatix.citymall.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

import kankan.wheel.widget.WheelView;

public class DatePickerDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private DatePickerDialog target;

  /**
   * This and the next four view fields exist only so unbind can remove the click listeners set in
   * the constructor.
   */
  private View toggleView;

  private View beginDateView;

  private View endDateView;

  private View closeView;

  private View okView;

  @UiThread
  public DatePickerDialog_ViewBinding(DatePickerDialog target, View view) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(view, R.id.wdf_title, "field 'mTitle'", TextView.class);
    // The view is fetched once as a plain View and then cast, so the same instance serves as both
    // the mToggle field and the click source.
    View view2 = Utils.findRequiredView(view, R.id.wdf_toggle, "field 'mToggle' and method 'onViewClicked'");
    target.mToggle = Utils.castView(view2, R.id.wdf_toggle, "field 'mToggle'", TextView.class);
    toggleView = view2;
    // The debouncing listener ignores rapid repeated clicks, so a double tap does not reach
    // onViewClicked twice.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTips = Utils.findRequiredViewAsType(view, R.id.wdf_tips, "field 'mTips'", TextView.class);
    View view3 = Utils.findRequiredView(view, R.id.wdf_begin_date, "field 'mBeginDate' and method 'onViewClicked'");
    target.mBeginDate = Utils.castView(view3, R.id.wdf_begin_date, "field 'mBeginDate'", TextView.class);
    beginDateView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.wdf_end_date, "field 'mEndDate' and method 'onViewClicked'");
    target.mEndDate = Utils.castView(view4, R.id.wdf_end_date, "field 'mEndDate'", TextView.class);
    endDateView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEndGroup = Utils.findRequiredViewAsType(view, R.id.wdf_end_group, "field 'mEndGroup'", Group.class);
    target.mYear = Utils.findRequiredViewAsType(view, R.id.wdf_year, "field 'mYear'", WheelView.class);
    target.mMonth = Utils.findRequiredViewAsType(view, R.id.wdf_month, "field 'mMonth'", WheelView.class);
    target.mDay = Utils.findRequiredViewAsType(view, R.id.wdf_day, "field 'mDay'", WheelView.class);
    target.mHour = Utils.findRequiredViewAsType(view, R.id.wdf_hour, "field 'mHour'", WheelView.class);

    // Close and ok are not stored on the dialog; only their click listeners are wired, and the
    // views are kept here for unbind.
    View view5 = Utils.findRequiredView(view, R.id.wdf_close, "method 'onViewClicked'");
    closeView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.wdf_ok, "method 'onViewClicked'");
    okView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four wheels are looked up again to build mWheelViews in year, month, day, hour order, so
    // index 0 is the year wheel and index 3 the hour wheel.
    target.mWheelViews = Utils.listFilteringNull(new WheelView[] {
        Utils.findRequiredViewAsType(view, R.id.wdf_year, "field 'mWheelViews'", WheelView.class), 
        Utils.findRequiredViewAsType(view, R.id.wdf_month, "field 'mWheelViews'", WheelView.class), 
        Utils.findRequiredViewAsType(view, R.id.wdf_day, "field 'mWheelViews'", WheelView.class), 
        Utils.findRequiredViewAsType(view, R.id.wdf_hour, "field 'mWheelViews'", WheelView.class), 
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and then nulled before any other cleanup, so a repeated call
    // fails on the null check instead of clearing twice.
    DatePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mToggle = null;
    target.mTips = null;
    target.mBeginDate = null;
    target.mEndDate = null;
    target.mEndGroup = null;
    target.mYear = null;
    target.mMonth = null;
    target.mDay = null;
    target.mHour = null;
    target.mWheelViews = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to the
    // dialog.
    toggleView.setOnClickListener(null);
    toggleView = null;
    beginDateView.setOnClickListener(null);
    beginDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}

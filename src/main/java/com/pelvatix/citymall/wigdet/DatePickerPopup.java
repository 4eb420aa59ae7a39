/*
 * Shows a full-screen popup with two wheels, one for days and one for times, fed from a map of day
 * keys to that day's time strings. Scrolling the day wheel swaps the time wheel's list to the new
 * day's entries and jumps back to its first time. The current pair is kept in selectedDay and
 * selectedTime. Pressing confirm hands the pair to the DateSelectListener, and any button closes
 * the popup.
 */
package com.pelvatix.citymall.wigdet;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.hll_mall_app.R;
import com.pelvatix.citymall.base.widget.FadePopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DatePickerPopup extends FadePopupWindow implements View.OnClickListener {

  private View contentView;
  private kankan.wheel.widget.WheelView dayWheel;
  private kankan.wheel.widget.WheelView timeWheel;
  private StringWheelAdapter dayAdapter;
  private StringWheelAdapter timeAdapter;
  private String selectedDay;
  private String selectedTime;
  private DateSelectListener confirmListener;
  /**
   * The map's key order sets the order of days on the wheel, and the first key is preselected. The
   * map needs at least one key, and each day that gets selected needs a non-empty list, because
   * index 0 is read without a size check.
   */
  private Map<String, List<String>> dataMap;
  private Activity hostActivity;

  public DatePickerPopup(Activity activity,
      Map<String, List<String>> dataMap) {
    super(activity);
    this.hostActivity = activity;
    this.dataMap = dataMap;

    this.contentView = View.inflate(activity, R.layout.window_date_select, null);
    contentView.setOnTouchListener(new OutsideTouchListener());
    setContentView(contentView);
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setAnimationStyle(R.style.BasePopupAnimation);
    setFocusable(true);
    setOutsideTouchable(true);
    setBackgroundDrawable(new ColorDrawable(0x0b000000));

    initWheels(contentView);
  }

  private void initWheels(View view) {
    dayWheel = view.findViewById(R.id.picker_day);
    dayWheel.setVisibleItems(5);

    timeWheel = view.findViewById(R.id.picker_time);
    timeWheel.setVisibleItems(5);

    view.findViewById(R.id.txt_cancel).setOnClickListener(this);
    view.findViewById(R.id.txt_confirm).setOnClickListener(this);

    // day
    ArrayList<String> days = new ArrayList<>(dataMap.keySet());
    dayAdapter = new StringWheelAdapter(hostActivity, days);
    dayWheel.setViewAdapter(dayAdapter);
    // This listener reads timeAdapter, which is assigned further down. It only runs after a
    // scroll, by which time initWheels has finished.
    dayWheel.addScrollingListener(new kankan.wheel.widget.OnWheelScrollListener() {

      @Override
      public void onScrollingFinished(WheelView wheel) {
        selectedDay = String.valueOf(dayAdapter.getItemText(wheel.getCurrentItem()));

        // update time adapter
        timeAdapter.updateItems(dataMap.get(selectedDay));
        // The time resets to the first entry because the old index may not exist in the new day's
        // list.
        timeWheel.setCurrentItem(0, true);
        selectedTime = String.valueOf(timeAdapter.getItemText(0));
      }

      @Override
      public void onScrollingStarted(WheelView wheel) {

      }
    });
    // The initial selection matches the wheels' starting positions, so confirm works without any
    // scrolling.
    selectedDay = String.valueOf(dayAdapter.getItemText(0));
    dayWheel.setCurrentItem(0);

    // time
    timeAdapter = new StringWheelAdapter(hostActivity, dataMap.get(selectedDay));
    timeWheel.setViewAdapter(timeAdapter);
    timeWheel.addScrollingListener(new kankan.wheel.widget.OnWheelScrollListener() {

      @Override
      public void onScrollingFinished(WheelView wheel) {
        selectedTime = String.valueOf(timeAdapter.getItemText(wheel.getCurrentItem()));
      }

      @Override
      public void onScrollingStarted(WheelView wheel) {

      }
    });
    timeWheel.setCurrentItem(0);
    selectedTime = String.valueOf(timeAdapter.getItemText(0));
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.txt_confirm) {
      if (confirmListener != null) {
        confirmListener.onDateSelected(selectedDay, selectedTime);
      }
    }
    // Runs for both cancel and confirm, so the listener gets at most one callback per button
    // press, after which the popup closes.
    dismiss();
  }

  public void setDateSelectListener(DateSelectListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  public interface DateSelectListener {

    void onDateSelected(String date, String time);
  }

  /**
   * A finger lift above the top of pop_layout closes the popup. Every touch on the root is
   * consumed, and performClick keeps its click handling running.
   */
  private class OutsideTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      int base2Top = DatePickerPopup.this.contentView.findViewById(R.id.pop_layout).getTop();
      int y2 = (int) event.getY();
      if (event.getAction() == MotionEvent.ACTION_UP) {
        v.performClick();
        if (y2 < base2Top) {
          dismiss();
        }
      }
      return true;
    }
  }

  /**
   * A null list counts as zero items, but getItemText still indexes the list directly, so callers
   * must pass an index below getItemsCount.
   */
  class StringWheelAdapter extends AbstractWheelTextAdapter {

    private List<String> items;

    StringWheelAdapter(Context context, List<String> items) {
      super(context, R.layout.window_date_select_item, R.id.txt_select_item);
      this.items = items;
    }

    @Override
    public int getItemsCount() {
      return items == null ? 0 : items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
      return items.get(index);
    }

    /**
     * Replaces the list reference and fires notifyDataChangedEvent so the wheel rebuilds its rows.
     */
    public void updateItems(List<String> items) {
      this.items = items;
      notifyDataChangedEvent();
    }
  }
}

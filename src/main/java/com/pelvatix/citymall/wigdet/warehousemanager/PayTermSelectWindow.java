/*
 * Runs a full-screen popup with two linked wheels for choosing a payment term. The first wheel
 * picks a type and the second picks a value within that type. Both lists come from termValues. A
 * finished scroll on the type wheel swaps the value list and resets the value to its first entry.
 * Confirm passes the current selectedType and selectedValue to OnTermSelectedListener. Confirm,
 * cancel and a touch above the panel all dismiss the window.
 */
package com.pelvatix.citymall.wigdet.warehousemanager;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.hll_mall_app.R;
import com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.shopdetail.MyWarehouseShopDetailActivity;
import com.pelvatix.citymall.base.widget.FadePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class PayTermSelectWindow extends FadePopupWindow implements View.OnClickListener {
    private OnTermSelectedListener listener;

    private View contentView;

    private TermTypeAdapter typeAdapter;
    private PayTermAdapter termAdapter;
    private WheelView termWheel;
    /**
     * Maps each type label to its allowed values: "周结" to 0..6 (seven entries) and "月结" to 1..28.
     */
    private Map<String, List<Integer>> termValues;

    /**
     * selectedType and selectedValue always hold the last settled wheel positions, not the
     * positions during a scroll.
     */
    private String selectedType;
    private int selectedValue;

    public PayTermSelectWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        // initTermData has to run before setupWheels, which reads termValues to build both
        // adapters.
        initTermData();
        contentView = View.inflate(activity, R.layout.window_type_term_select, null);
        contentView.setOnTouchListener(new TouchDismissListener());
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.BasePopupAnimation);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xB000000));
        setupWheels(contentView);
    }

    private void initTermData() {
        termValues = new HashMap<>();
        List<Integer> week = new ArrayList<>();
        for (int i = 0; i <= 6; i++) {
            week.add(i);
        }
        termValues.put("周结", week);
        List<Integer> month = new ArrayList<>();
        for (int i = 1; i <= 28; i++) {
            month.add(i);
        }
        termValues.put("月结", month);
    }

    private void setupWheels(View parent) {
        WheelView typesWheel = parent.findViewById(R.id.picker_payTermType);
        typesWheel.setVisibleItems(5);
        // The keys come from a HashMap, so the wheel order, and with it the initial selectedType,
        // follows hash iteration order rather than insertion order.
        typeAdapter = new TermTypeAdapter(activity, new ArrayList<>(termValues.keySet()));
        selectedType = String.valueOf(typeAdapter.getItemText(0));
        typesWheel.setViewAdapter(typeAdapter);
        typesWheel.setCurrentItem(0);
        typesWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                selectedType = String.valueOf(typeAdapter.getItemText(wheel.getCurrentItem()));
                // Type 1 labels values as week days and type 2 as days of the month. For example,
                // moving to "月结" loads 1..28 as "每月N号".
                termAdapter.setData(termValues.get(selectedType), TextUtils.equals("周结", selectedType) ? 1 : 2);
                // termWheel is assigned later in this method; that is safe because this listener
                // only fires after construction.
                termWheel.setCurrentItem(0, true);
                // Resets the value to the new list's first entry: 0 for "周结", 1 for "月结".
                selectedValue = termAdapter.getItem(0);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });
        termWheel = parent.findViewById(R.id.picker_payTerm);
        termWheel.setVisibleItems(5);
        int type = TextUtils.equals("周结", selectedType) ? 1 : 2;
        termAdapter = new PayTermAdapter(activity, termValues.get(selectedType), type);
        selectedValue = termAdapter.getItem(0);
        termWheel.setViewAdapter(termAdapter);
        termWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // getItem's Integer is unboxed into selectedValue; an index outside terms would
                // throw.
                selectedValue = termAdapter.getItem(wheel.getCurrentItem());
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });
        termWheel.setCurrentItem(0);
        parent.findViewById(R.id.txt_cancel).setOnClickListener(this);
        parent.findViewById(R.id.txt_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button reports a choice; every other registered click, here cancel,
        // just dismisses.
        if (view.getId() == R.id.txt_confirm && null != listener) {
            listener.onTermSelected(selectedType, selectedValue);
        }
        dismiss();
    }

    public void setListener(OnTermSelectedListener listener) {
        this.listener = listener;
    }

    private class TouchDismissListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // pop_layout's top edge separates the dimmed area above it from the panel.
            int height = contentView.findViewById(R.id.pop_layout).getTop();
            int y = (int) event.getY();
            // Acts on ACTION_UP only, so a drag that ends above the panel still dismisses the
            // window.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
                if (y < height) {
                    dismiss();
                }
            }
            // Returning true consumes every touch that reaches contentView itself.
            return true;
        }
    }

    class TermTypeAdapter extends AbstractWheelTextAdapter {
        private List<String> types;

        TermTypeAdapter(Context context, List<String> types) {
            super(context, R.layout.window_date_select_item, R.id.txt_select_item);
            this.types = types;
        }

        @Override
        public int getItemsCount() {
            // A null list yields an empty wheel instead of a NullPointerException.
            return null == types ? 0 : types.size();
        }

        @Override
        protected CharSequence getItemText(int i) {
            return types.get(i);
        }
    }

    class PayTermAdapter extends AbstractWheelTextAdapter {
        private List<Integer> terms;
        private int termType;

        PayTermAdapter(Context context, List<Integer> terms, int termType) {
            super(context, R.layout.window_date_select_item, R.id.txt_select_item);
            this.terms = terms;
            this.termType = termType;
        }

        @Override
        public int getItemsCount() {
            return null == terms ? 0 : terms.size();
        }

        @Override
        protected CharSequence getItemText(int i) {
            if (termType == 1) {
                return MyWarehouseShopDetailActivity.getWeekDay(terms.get(i));
            } else if (termType == 2) {
                return ("每月" + terms.get(i)) + "号";
            }
            // Any termType other than 1 or 2 yields no label.
            return null;
        }

        public Integer getItem(int i) {
            return terms.get(i);
        }

        public void setData(List<Integer> terms, int termType) {
            this.terms = terms;
            this.termType = termType;
            // notifyDataChangedEvent makes the wheel redraw with the new list and labels.
            notifyDataChangedEvent();
        }
    }

    public interface OnTermSelectedListener {
        void onTermSelected(String type, int value);
    }
}

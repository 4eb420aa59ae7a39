/*
 * Shows recent orders one at a time in a ViewFlipper that rotates every 3 seconds, with one
 * FlipOrderItemView per FlipOrderBean. setData rebuilds all rows on each call and turns flipping
 * on or off depending on how many orders it gets.
 */
package com.pelvatix.citymall.wigdet.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.main.FlipOrderBean;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class FlipOrderView extends LinearLayout {
    /**
     * Holds the order rows built by the most recent setData call.
     */
    private ViewFlipper viewFlipper;

    public FlipOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipOrderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.base_white));
        View.inflate(context, R.layout.view_main_order_flip, this);

        viewFlipper = findViewById(R.id.viewFlipper);
        viewFlipper.setFlipInterval(3000);
    }

    /**
     * Clears the old rows first, so a null or empty list leaves the strip blank.
     */
    public void setData(List<FlipOrderBean> data) {
        viewFlipper.removeAllViews();
        if (CollectionUtils.isEmpty(data)) return;

        for (final FlipOrderBean param : data) {
            FlipOrderItemView view = new FlipOrderItemView(getContext());
            view.setData(param);
            viewFlipper.addView(view);
        }

        // A single order is shown without flipping; two or more start rotation at the 3-second
        // interval set in the constructor.
        if (data.size() == 1) {
            viewFlipper.setAutoStart(false);
            viewFlipper.stopFlipping();
        } else {
            viewFlipper.setAutoStart(true);
            viewFlipper.startFlipping();
        }
    }
}

/*
 * Wraps a single LastOrderItemView in a padded panel with the tips background. setData hands its
 * product list straight to that item view, which chooses between its single-product and thumbnail
 * layouts.
 */
package com.pelvatix.citymall.wigdet.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.common.DensityUtils;

import java.util.List;

public class LastOrderView extends ConstraintLayout {
    private LastOrderItemView itemView;

    public LastOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastOrderView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setBackgroundResource(R.drawable.bg_main_tips);
        // The 10dp padding is set on all four sides before the layout is inflated.
        final int pad = DensityUtils.dpToPx(10);
        setPadding(pad, pad, pad, pad);

        View.inflate(context, R.layout.view_main_last_order, this);

        itemView = findViewById(R.id.itemView);
    }

    /**
     * The list is passed on as is; empty lists and the one-item versus several-item choice are
     * handled by LastOrderItemView.
     */
    public void setData(List<ProductBean> productBeans) {
        itemView.setData(productBeans);
    }
}

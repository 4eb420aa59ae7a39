/*
 * Connects the shop detail screen to its layout: the constructor looks up the list and the back
 * button and routes debounced clicks to onViewClicked, and unbind reverses this.
 */
package com.pelvatix.citymall.app.warehousemanager.detail.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class WarehouseDetailShopActivity_ViewBinding implements Unbinder {
    private WarehouseDetailShopActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back button.
     */
    private View viewImgBack;

    @UiThread
    public WarehouseDetailShopActivity_ViewBinding(final WarehouseDetailShopActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field if the layout lacks this view or it has the wrong
        // type.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View old) {
                target.onViewClicked(old);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WarehouseDetailShopActivity target = this.target;
        // A second unbind is rejected, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerview = null;

        // Detaching the listener drops its reference to the screen.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}

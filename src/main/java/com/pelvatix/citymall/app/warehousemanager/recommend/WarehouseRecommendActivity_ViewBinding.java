/*
 * Connects WarehouseRecommendActivity's layout to its list field and click handler, and unbind
 * undoes that connection. Clicks on the back and add buttons both pass through a debouncing
 * listener that ignores rapid repeats, and both reach the same onViewClicked, which tells them
 * apart by view id.
 */
package com.pelvatix.citymall.app.warehousemanager.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class WarehouseRecommendActivity_ViewBinding implements Unbinder {
    private WarehouseRecommendActivity target;

    /**
     * The two button fields are kept so that unbind can remove their listeners later.
     */
    private View viewImgBack;

    private View viewImgAdd;

    @UiThread
    public WarehouseRecommendActivity_ViewBinding(final WarehouseRecommendActivity target, View source) {
        this.target = target;

        // The findRequiredView lookups throw when the id is missing from source. The quoted text
        // names the field or method in that error.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        this.viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
        this.viewImgAdd = view;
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
        WarehouseRecommendActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of clearing
        // twice.
        if (target != null) {
            this.target = null;
            target.mRecyclerview = null;
            this.viewImgBack.setOnClickListener(null);
            this.viewImgBack = null;
            this.viewImgAdd.setOnClickListener(null);
            this.viewImgAdd = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

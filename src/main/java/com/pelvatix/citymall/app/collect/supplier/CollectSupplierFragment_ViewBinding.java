/*
 * Links the fragment's recycler view and refresh layout fields to views found by ID in the given
 * root view, and clears them on unbind. Lookups go through findRequiredViewAsType, which names the
 * field when a view is missing or has the wrong type.
 */
package com.pelvatix.citymall.app.collect.supplier;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectSupplierFragment_ViewBinding implements Unbinder {
    private CollectSupplierFragment target;

    @UiThread
    public CollectSupplierFragment_ViewBinding(CollectSupplierFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectSupplierFragment target = this.target;
        // A second unbind throws, because the target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}

/*
 * Wires WarehouseProductActivity to its layout. It looks up each bound view by id, stores it on
 * the activity, and routes five header buttons to onViewClicked. unbind reverses every assignment
 * and clears the click listeners, and it can run only once.
 */
package com.pelvatix.citymall.app.warehousemanager.productmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.ShopSelectWindow;
import com.pelvatix.citymall.wigdet.TipsTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarehouseProductActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind be detected.
     */
    private WarehouseProductActivity target;

    /**
     * Kept so unbind can clear their click listeners.
     */
    private View viewImgBack;
    private View viewImgShop;
    private View viewImgSearch;
    private View viewImgCart;
    private View viewImgAdd;

    @UiThread
    public WarehouseProductActivity_ViewBinding(final WarehouseProductActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time when the id is missing from the layout or the
        // view has another type. The string names the field in that error.
        target.mRecyclerViewCategory2 = Utils.findRequiredViewAsType(source, R.id.recyclerview_category_2, "field 'mRecyclerViewCategory2'", RecyclerView.class);
        target.mRecyclerViewCategory3 = Utils.findRequiredViewAsType(source, R.id.recyclerview_category_3, "field 'mRecyclerViewCategory3'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLlData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'mLlData'", LinearLayout.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", RelativeLayout.class);
        target.mTipsSum = Utils.findRequiredViewAsType(source, R.id.tips_sum, "field 'mTipsSum'", TipsTextView.class);
        target.mShopSelect = Utils.findRequiredViewAsType(source, R.id.shop_select, "field 'mShopSelect'", ShopSelectWindow.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        this.viewImgBack = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // does not open a page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop, "method 'onViewClicked'");
        this.viewImgShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
        this.viewImgSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cart, "method 'onViewClicked'");
        this.viewImgCart = view;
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
        WarehouseProductActivity target = this.target;
        // A second call throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerViewCategory2 = null;
        target.mRecyclerViewCategory3 = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLlData = null;
        target.mLlEmpty = null;
        target.mTipsSum = null;
        target.mShopSelect = null;
        target.mDrawerLayout = null;
        target.mViewStatusBar = null;
        // Removing the listeners drops the anonymous classes that point back to the activity.
        this.viewImgBack.setOnClickListener(null);
        this.viewImgBack = null;
        this.viewImgShop.setOnClickListener(null);
        this.viewImgShop = null;
        this.viewImgSearch.setOnClickListener(null);
        this.viewImgSearch = null;
        this.viewImgCart.setOnClickListener(null);
        this.viewImgCart = null;
        this.viewImgAdd.setOnClickListener(null);
        this.viewImgAdd = null;
    }
}

/*
 * Connects MyWarehouseActivity's annotated fields and its click handler to the views of an
 * inflated layout, and later undoes that connection. The constructor looks up each required view
 * by id, assigns it to the matching field of the target, and gives the six clickable views
 * listeners that forward to onViewClicked. It keeps its own references to those clickable views,
 * so unbind can remove the listeners after the target's fields are cleared. unbind may run once:
 * it nulls the target and every bound field, and a second call throws.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWarehouseActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind treats null here as the mark that
     * bindings were already cleared.
     */
    private MyWarehouseActivity target;
    /**
     * Held only so unbind can detach listeners; img_back, img_search_close and img_add have no
     * matching field in the activity.
     */
    private View viewImgBack;
    private View viewImgSearchClose;
    private View viewImgAdd;
    private View viewFlSearch;
    private View viewTxtSearch;
    private View viewTxtTitle;

    @UiThread
    public MyWarehouseActivity_ViewBinding(final MyWarehouseActivity target, View source) {
        this.target = target;
        // The quoted description names the field when this required lookup fails.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast, so the same instance gets the listener.
        View target2 = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
        target.mFlSearch = Utils.castView(target2, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
        this.viewFlSearch = target2;
        // DebouncingOnClickListener ignores further clicks that arrive right after one is handled,
        // so a double tap does not call onViewClicked twice.
        target2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View target3 = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
        target.mTxtSearch = Utils.castView(target3, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
        this.viewTxtSearch = target3;
        target3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
        View target4 = Utils.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle' and method 'onViewClicked'");
        target.mTxtTitle = Utils.castView(target4, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        this.viewTxtTitle = target4;
        target4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        // These last three views are click targets only, so nothing is assigned on the activity
        // for them.
        View target5 = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        this.viewImgBack = target5;
        target5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View target6 = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
        this.viewImgSearchClose = target6;
        target6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View target7 = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
        this.viewImgAdd = target7;
        target7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWarehouseActivity target = this.target;
        if (target == null) {
            // Guards against a second unbind, which would otherwise dereference listener views
            // that were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerview = null;
        target.mRefreshLayout = null;
        target.mFlSearch = null;
        target.mTxtSearch = null;
        target.mRlSearchResult = null;
        target.mTxtTitle = null;
        target.mRlTitle = null;
        // Removing the listeners means these views no longer reach the activity through their
        // click callbacks.
        this.viewFlSearch.setOnClickListener(null);
        this.viewFlSearch = null;
        this.viewTxtSearch.setOnClickListener(null);
        this.viewTxtSearch = null;
        this.viewTxtTitle.setOnClickListener(null);
        this.viewTxtTitle = null;
        this.viewImgBack.setOnClickListener(null);
        this.viewImgBack = null;
        this.viewImgSearchClose.setOnClickListener(null);
        this.viewImgSearchClose = null;
        this.viewImgAdd.setOnClickListener(null);
        this.viewImgAdd = null;
    }
}

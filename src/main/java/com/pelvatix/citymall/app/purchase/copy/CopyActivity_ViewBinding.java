/*
 * Binds CopyActivity's views: the constructor looks up each required view in source, stores it in
 * the activity field, and attaches debounced click listeners for four views that all call
 * onViewClicked. The clicked views are kept in fields so unbind can detach their listeners after
 * it clears the activity fields. img_search_close gets a click listener but no field. The
 * constructor must run before the activity uses its fields, and unbind may run only once.
 */
package com.pelvatix.citymall.app.purchase.copy;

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

public class CopyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks these bindings as already released.
     */
    private CopyActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View flSearchView;
    private View txtSearchView;
    private View txtConfirmView;
    private View imgSearchCloseView;

    @UiThread
    public CopyActivity_ViewBinding(CopyActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        View view;
        // A single lookup serves both the field and the click listener, and the message names both
        // for the missing-view error.
        view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
        target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
        flSearchView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap does not open the search page or the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
        target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
        txtSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
        target.mTxtSelectNumber = Utils.findRequiredViewAsType(source, R.id.txt_select_number, "field 'mTxtSelectNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'onViewClicked'");
        target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
        txtConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound for clicks only, so the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
        imgSearchCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CopyActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mFlSearch = null;
        target.mTxtSearch = null;
        target.mRlSearchResult = null;
        target.mTxtSelectNumber = null;
        target.mTxtConfirm = null;

        // Detaching the listeners drops the views' references to the activity that the anonymous
        // listeners held.
        flSearchView.setOnClickListener(null);
        flSearchView = null;
        txtSearchView.setOnClickListener(null);
        txtSearchView = null;
        txtConfirmView.setOnClickListener(null);
        txtConfirmView = null;
        imgSearchCloseView.setOnClickListener(null);
        imgSearchCloseView = null;
    }
}

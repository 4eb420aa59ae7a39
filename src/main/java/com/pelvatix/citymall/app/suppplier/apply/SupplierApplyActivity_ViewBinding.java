/*
 * Binds the views of SupplierApplyActivity. The constructor fills five view fields from the given
 * root and sends clicks on four views to the activity's onViewClicked, each through a debouncing
 * listener. Two of the clickable views are also stored in fields, while the back and search-close
 * views are only wired for clicks. unbind clears the fields and detaches every listener, and it
 * may run only once.
 */
package com.pelvatix.citymall.app.suppplier.apply;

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

public class SupplierApplyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind takes null as the sign that it already ran.
     */
    private SupplierApplyActivity activity;

    /**
     * These references exist only so unbind can remove the listeners the constructor installed.
     */
    private View flSearchView;
    private View txtSearchView;
    private View backView;
    private View searchCloseView;

    @UiThread
    public SupplierApplyActivity_ViewBinding(final SupplierApplyActivity activity, View source) {
        this.activity = activity;
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        activity.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Fails at bind time with an exception naming this field and method if the layout lacks
        // the id, and castView fails in the same way if the view is not a FrameLayout.
        View flSearch = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
        activity.mFlSearch = Utils.castView(flSearch, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
        this.flSearchView = flSearch;
        // The debouncing wrapper drops rapid repeat clicks before they reach onViewClicked, which
        // then routes by view id.
        flSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View txtSearch = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
        activity.mTxtSearch = Utils.castView(txtSearch, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
        this.txtSearchView = txtSearch;
        txtSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
        // No activity field receives this view; it is looked up only so the click listener can be
        // attached.
        View backView = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View searchCloseView = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
        this.searchCloseView = searchCloseView;
        searchCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SupplierApplyActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else so that a repeated unbind throws instead of touching
            // null views.
            this.activity = null;

            activity.mRecyclerView = null;
            activity.mRefreshLayout = null;
            activity.mFlSearch = null;
            activity.mTxtSearch = null;
            activity.mRlSearchResult = null;

            // Every listener set in the constructor is removed here, so a new clickable view has
            // to be added in both places.
            flSearchView.setOnClickListener(null);
            this.flSearchView = null;
            txtSearchView.setOnClickListener(null);
            this.txtSearchView = null;
            backView.setOnClickListener(null);
            this.backView = null;
            searchCloseView.setOnClickListener(null);
            this.searchCloseView = null;
        }
    }
}

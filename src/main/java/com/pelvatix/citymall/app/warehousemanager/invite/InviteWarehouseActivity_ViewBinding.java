/*
 * Connects the invite screen to its layout. It looks up the list, the refresh layout, the search
 * entry, the search text and the result bar, and sends debounced clicks from four views to
 * onViewClicked; unbind clears all of it.
 */
package com.pelvatix.citymall.app.warehousemanager.invite;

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

public class InviteWarehouseActivity_ViewBinding implements Unbinder {
    private InviteWarehouseActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    private View viewFlSearch;
    private View viewImgSearchClose;
    private View viewImgBack;
    private View viewTxtSearch;

    @UiThread
    public InviteWarehouseActivity_ViewBinding(final InviteWarehouseActivity target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, raises an exception naming the field.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The search entry is both a field and a click target, so it is found once and then cast
        // to its field type.
        view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
        target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
        viewFlSearch = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View old) {
                target.onViewClicked(old);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
        target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
        viewTxtSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View old) {
                target.onViewClicked(old);
            }
        });
        // The result bar is only a field; the back and close icons below are only click targets.
        target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View old) {
                target.onViewClicked(old);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
        viewImgSearchClose = view;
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
        InviteWarehouseActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, so it must not touch them.
        target.mRecyclerview = null;
        target.mRefreshLayout = null;
        target.mFlSearch = null;
        target.mTxtSearch = null;
        target.mRlSearchResult = null;

        // Removing the listeners drops the references they hold to the activity.
        viewFlSearch.setOnClickListener(null);
        viewFlSearch = null;
        viewTxtSearch.setOnClickListener(null);
        viewTxtSearch = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewImgSearchClose.setOnClickListener(null);
        viewImgSearchClose = null;
    }
}

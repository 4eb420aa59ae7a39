/*
 * Connects StockQueryActivity's layout to its fields and its click handler. The constructor looks
 * up every bound view and casts each one to its field type. It gives six views a debouncing
 * listener that forwards to onViewClicked. unbind nulls those fields, detaches the listeners and
 * refuses a second call.
 */
package com.pelvatix.citymall.app.warehousemanager.stock;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class StockQueryActivity_ViewBinding implements Unbinder {
    private StockQueryActivity target;

    /**
     * The six view fields exist so that unbind can detach the listeners set on them. Three of them
     * are the same objects as the activity's mFlSearch, mTxtSearch and mImgMenu.
     */
    private View viewFlSearch;

    private View viewTxtSearch;

    private View viewImgMenu;

    private View viewImgBack;

    private View viewImgSearchClose;

    private View viewLlTitle;

    @UiThread
    public StockQueryActivity_ViewBinding(final StockQueryActivity target, View source) {
        this.target = target;

        // These lookups throw when the id is missing or the view has a different type, and the
        // quoted text goes into the error message. The recycler and the refresh layout get no
        // listener here.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);

        View view;
        // One lookup serves both the field and the click. The view is found once, cast into
        // mFlSearch, stored for unbind and then given its listener.
        view = Utils.findRequiredView(source, R.id.fl_search, "field 'mFlSearch' and method 'onViewClicked'");
        target.mFlSearch = Utils.castView(view, R.id.fl_search, "field 'mFlSearch'", FrameLayout.class);
        this.viewFlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mTxtSearch follows the same pattern as the search frame: it is both a bound field and a
        // click source routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
        target.mTxtSearch = Utils.castView(view, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
        this.viewTxtSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The result bar and the title are bound only as fields. The title's clicks come from the
        // separate ll_title view bound below.
        target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        // The menu icon is bound both as mImgMenu, which the activity uses as the popup anchor,
        // and as a click source.
        view = Utils.findRequiredView(source, R.id.img_menu, "field 'mImgMenu' and method 'onViewClicked'");
        target.mImgMenu = Utils.castView(view, R.id.img_menu, "field 'mImgMenu'", ImageView.class);
        this.viewImgMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back, search-close and title-row views are click sources only and have no field in
        // the activity.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        this.viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_search_close, "method 'onViewClicked'");
        this.viewImgSearchClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_title, "method 'onViewClicked'");
        this.viewLlTitle = view;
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
        StockQueryActivity target = this.target;
        // target is null only after an earlier unbind, so a second call falls through to the
        // exception.
        if (target != null) {
            this.target = null;
            target.mRecyclerview = null;
            target.mRefreshLayout = null;
            target.mFlSearch = null;
            target.mTxtSearch = null;
            target.mRlSearchResult = null;
            target.mTxtTitle = null;
            target.mImgMenu = null;
            // Each listener is removed before its reference is dropped, so none of these views
            // keeps calling into the activity after unbind.
            this.viewFlSearch.setOnClickListener(null);
            this.viewFlSearch = null;
            this.viewTxtSearch.setOnClickListener(null);
            this.viewTxtSearch = null;
            this.viewImgMenu.setOnClickListener(null);
            this.viewImgMenu = null;
            this.viewImgBack.setOnClickListener(null);
            this.viewImgBack = null;
            this.viewImgSearchClose.setOnClickListener(null);
            this.viewImgSearchClose = null;
            this.viewLlTitle.setOnClickListener(null);
            this.viewLlTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds MainHomeFragment's views by resource id, wires both clickable views to onViewClicked, and
 * undoes all of it in unbind. The constructor runs when ButterKnife.bind is called with the
 * fragment and its root view, and unbind must follow exactly once, from onDestroyView. The string
 * passed with each id names the field or method, and it appears in the error thrown when a view is
 * missing or has the wrong type.
 */
package com.pelvatix.citymall.app.main.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.widgets.MainTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainHomeFragment_ViewBinding implements Unbinder {
    private MainHomeFragment target;

    /**
     * Kept so unbind can remove the click listener it set here.
     */
    private View viewImgToTop;

    private View viewDrawer;

    @UiThread
    public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.fmh_title_bar, "field 'mTitleBar'", MainTitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_to_top, "field 'mImgToTop' and method 'onViewClicked'");
        target.mImgToTop = Utils.castView(view, R.id.img_to_top, "field 'mImgToTop'", ImageView.class);
        viewImgToTop = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a task posted to
        // the main thread re-enables them, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The drawer view has no field; it is looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.mtb_drawer, "method 'onViewClicked'");
        viewDrawer = view;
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
        MainHomeFragment target = this.target;
        // The first unbind clears target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
        target.mImgToTop = null;
        target.mRefreshLayout = null;

        viewImgToTop.setOnClickListener(null);
        viewImgToTop = null;
        viewDrawer.setOnClickListener(null);
        viewDrawer = null;
    }
}

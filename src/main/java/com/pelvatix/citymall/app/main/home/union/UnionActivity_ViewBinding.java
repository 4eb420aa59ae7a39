/*
 * Connects UnionActivity to its layout. The constructor looks up the five required views, assigns
 * them to the activity's fields, and sends clicks on the back, search and cart views to
 * onViewClicked through debouncing listeners that ignore quick repeat taps. unbind clears the
 * fields and listeners and throws if called a second time. The binding must be created after
 * setContentView, because every lookup fails if its view is missing from the inflated layout.
 */
package com.pelvatix.citymall.app.main.home.union;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.TipsTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UnionActivity_ViewBinding implements Unbinder {
    private UnionActivity target;

    /**
     * The three clickable views are kept so unbind can remove the listeners it installed and drop
     * the references.
     */
    private View imgBackView;
    private View flSearchView;
    private View imgCartView;

    @UiThread
    public UnionActivity_ViewBinding(UnionActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type. A layout
        // change therefore fails here, before UnionActivity.initViews reads these fields.
        target.mRecyclerView = Utils.findRequiredViewAsType(
                source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTipsSum = Utils.findRequiredViewAsType(
                source, R.id.tips_sum, "field 'mTipsSum'", TipsTextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(
                source, R.id.tl_tab, "field 'mTabLayout'", CommonTabLayout.class);
        target.mCatogaryList = Utils.findRequiredViewAsType(
                source, R.id.rcl_catogary, "field 'mCatogaryList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_search, "method 'onViewClicked'");
        flSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cart, "method 'onViewClicked'");
        imgCartView = view;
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
        UnionActivity target = this.target;
        // A null target shows the bindings were already cleared, so a repeated unbind fails at
        // once instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields means any use of them after unbind fails as a null
        // reference rather than touching detached views.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTipsSum = null;
        target.mTabLayout = null;
        target.mCatogaryList = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        flSearchView.setOnClickListener(null);
        flSearchView = null;
        imgCartView.setOnClickListener(null);
        imgCartView = null;
    }
}

/*
 * Looks up each view field of the activity by ID and routes clicks on the search bar and the clear
 * icon to its onClick, while unbind reverses this. Every lookup is required, so a missing ID or
 * wrong view type fails at binding time with the field named in the message.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.selectproduct;

import android.view.View;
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
import com.pelvatix.citymall.wigdet.HeaderBar;

public class SelectProductActivity_ViewBinding implements Unbinder {
    private SelectProductActivity target;
    private View viewSearch;
    private View viewSearchClear;

    @UiThread
    public SelectProductActivity_ViewBinding(final SelectProductActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeaderBar'", HeaderBar.class);
        View view3 = Utils.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onClick'");
        target.mRlSearch = Utils.castView(view3, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
        this.viewSearch = view3;
        // DebouncingOnClickListener ignores a further click until the main thread has handled the
        // current one, so a quick double tap opens the search page once.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTxtSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'mTxtSearch'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.search_clear, "field 'mImgClear' and method 'onClick'");
        target.mImgClear = Utils.castView(view5, R.id.search_clear, "field 'mImgClear'", ImageView.class);
        this.viewSearchClear = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectProductActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mHeaderBar = null;
        target.mRlSearch = null;
        target.mTxtSearch = null;
        target.mImgClear = null;
        // Removing the listeners drops their hold on the activity, which the anonymous classes
        // capture.
        this.viewSearch.setOnClickListener(null);
        this.viewSearch = null;
        this.viewSearchClear.setOnClickListener(null);
        this.viewSearchClear = null;
    }
}

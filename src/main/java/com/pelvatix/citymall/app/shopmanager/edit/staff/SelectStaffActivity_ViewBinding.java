/*
 * Binds SelectStaffActivity's views by id and routes clicks on the back, select-all and confirm
 * views to onViewClicked through debouncing listeners. The clickable views are kept in fields so
 * that unbind can remove their listeners. unbind also nulls the activity's view fields and may run
 * only once.
 */
package com.pelvatix.citymall.app.shopmanager.edit.staff;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.widgets.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectStaffActivity_ViewBinding implements Unbinder {
    private SelectStaffActivity target;

    private View allSelectView;
    private View confirmView;
    private View backView;

    /**
     * Each lookup throws if the id is missing from the source layout or the view has the wrong
     * type, so the layout must contain all five ids.
     */
    @UiThread
    public SelectStaffActivity_ViewBinding(SelectStaffActivity target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_all_select, "field 'mTxtAllSelect' and method 'onViewClicked'");
        target.mTxtAllSelect = Utils.castView(view, R.id.txt_all_select, "field 'mTxtAllSelect'", TextView.class);
        allSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'onViewClicked'");
        target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", SearchView.class);
        // The back view has no activity field; it is kept here only so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backView = view;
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
        SelectStaffActivity target = this.target;
        // A second call throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRecyclerview = null;
        target.mTxtAllSelect = null;
        target.mTxtConfirm = null;
        target.mSearchView = null;

        allSelectView.setOnClickListener(null);
        allSelectView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

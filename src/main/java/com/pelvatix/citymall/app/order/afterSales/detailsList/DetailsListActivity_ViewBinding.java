/*
 * Copies the activity's list, header, search box and two text views from the given root view into
 * its fields, and sends debounced clicks on the apply button to its onViewClicked method. The
 * unbind method later clears those fields and the click listener. It can run only once, because a
 * second call finds no target and throws.
 */
package com.pelvatix.citymall.app.order.afterSales.detailsList;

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
import com.pelvatix.citymall.wigdet.HeaderBar;

public class DetailsListActivity_ViewBinding implements Unbinder {
    private DetailsListActivity target;
    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View applyView;

    @UiThread
    public DetailsListActivity_ViewBinding(final DetailsListActivity detailsListActivity, View view) {
        this.target = detailsListActivity;
        // Each required lookup fails at once if the ID is absent or the view has another type.
        detailsListActivity.mListView = Utils.findRequiredViewAsType(view, R.id.sdl_list, "field 'mListView'", RecyclerView.class);
        detailsListActivity.headerBar = Utils.findRequiredViewAsType(view, R.id.sdl_header, "field 'headerBar'", HeaderBar.class);
        detailsListActivity.mSearchView = Utils.findRequiredViewAsType(view, R.id.sdl_search_view, "field 'mSearchView'", SearchView.class);
        detailsListActivity.mSelectNum = Utils.findRequiredViewAsType(view, R.id.sdl_select_num, "field 'mSelectNum'", TextView.class);
        detailsListActivity.mSum = Utils.findRequiredViewAsType(view, R.id.sdl_sum, "field 'mSum'", TextView.class);
        View clickView = Utils.findRequiredView(view, R.id.sdl_apply, "method 'onViewClicked'");
        this.applyView = clickView;
        // Debouncing drops a click that comes in right after an earlier one, so one tap cannot
        // apply twice.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                detailsListActivity.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsListActivity detailsListActivity = this.target;
        // A null target means unbind has already run.
        if (detailsListActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        detailsListActivity.mListView = null;
        detailsListActivity.headerBar = null;
        detailsListActivity.mSearchView = null;
        detailsListActivity.mSelectNum = null;
        detailsListActivity.mSum = null;
        // The listener holds the activity, so clearing it frees that reference.
        this.applyView.setOnClickListener(null);
        this.applyView = null;
    }
}

/*
 * Binds the views of SubmitSuccessActivity. The constructor looks up five views in the given root,
 * stores them in the activity's fields and sends clicks on two of them to the activity's
 * onViewClicked. unbind reverses this and may run only once per binding, because a second call
 * throws.
 */
package com.pelvatix.citymall.app.submit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses it as the sign of whether the
     * bindings were already cleared.
     */
    private SubmitSuccessActivity activity;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View gotoListView;
    private View viewDetailView;

    @UiThread
    public SubmitSuccessActivity_ViewBinding(final SubmitSuccessActivity activity, View source) {
        this.activity = activity;
        activity.assHeader = Utils.findRequiredViewAsType(source, R.id.ass_header, "field 'assHeader'", HeaderBar.class);
        activity.assLabel = Utils.findRequiredViewAsType(source, R.id.ass_label, "field 'assLabel'", TextView.class);
        activity.assDesc = Utils.findRequiredViewAsType(source, R.id.ass_desc, "field 'assDesc'", TextView.class);
        // The description string goes into the exception thrown when the id is missing from the
        // layout, so a layout without this view fails at binding time instead of later.
        View gotoListView = Utils.findRequiredView(source, R.id.ass_goto_list, "field 'assGotoList' and method 'onViewClicked'");
        activity.assGotoList = Utils.castView(gotoListView, R.id.ass_goto_list, "field 'assGotoList'", TextView.class);
        this.gotoListView = gotoListView;
        // The debouncing wrapper drops rapid repeat clicks before they reach onViewClicked.
        gotoListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View viewDetailView = Utils.findRequiredView(source, R.id.ass_view_detail, "field 'assViewDetail' and method 'onViewClicked'");
        activity.assViewDetail = Utils.castView(viewDetailView, R.id.ass_view_detail, "field 'assViewDetail'", TextView.class);
        this.viewDetailView = viewDetailView;
        viewDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SubmitSuccessActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first so that any later unbind call reaches the exception above.
            this.activity = null;

            activity.assHeader = null;
            activity.assLabel = null;
            activity.assDesc = null;
            activity.assGotoList = null;
            activity.assViewDetail = null;

            gotoListView.setOnClickListener(null);
            this.gotoListView = null;
            viewDetailView.setOnClickListener(null);
            this.viewDetailView = null;
        }
    }
}

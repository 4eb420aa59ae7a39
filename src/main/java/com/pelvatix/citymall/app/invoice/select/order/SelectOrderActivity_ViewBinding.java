/*
 * Binds the order-selection screen's views into fields of SelectOrderActivity and routes clicks on
 * the next button to its next(View) method. The constructor looks up each required view in the
 * source hierarchy and assigns it to the activity. unbind() reverses this: it nulls every bound
 * field and detaches the click listener. A second unbind() call throws, because target is already
 * null.
 */
package com.pelvatix.citymall.app.invoice.select.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class SelectOrderActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind(); a null value marks the bindings as already cleared.
     */
    private SelectOrderActivity target;

    /**
     * Kept separately so unbind() can still remove the click listener after target's fields have
     * been nulled.
     */
    private View nextView;

    @UiThread
    public SelectOrderActivity_ViewBinding(SelectOrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent or the view has the
        // wrong type; the quoted text describes the field in that error.
        target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.iso_total_amount, "field 'mTotalAmount'", TextView.class);
        target.mOrderAmount = Utils.findRequiredViewAsType(source, R.id.iso_order_amount, "field 'mOrderAmount'", TextView.class);
        target.mRefundAmount = Utils.findRequiredViewAsType(source, R.id.iso_refund_amount, "field 'mRefundAmount'", TextView.class);
        target.mBottomAmount = Utils.findRequiredViewAsType(source, R.id.iso_bottom_amount, "field 'mBottomAmount'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.iso_list_view, "field 'mListView'", RecyclerView.class);
        View view;
        // One lookup serves both the mNext field and the click handler, so the view is fetched
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.iso_next, "field 'mNext' and method 'next'");
        target.mNext = Utils.castView(view, R.id.iso_next, "field 'mNext'", TextView.class);
        nextView = view;
        // The debouncing listener ignores a second click until the first one has been dispatched,
        // so a quick double tap calls next at most once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next(v);
            }
        });
        target.mBottomGroup = Utils.findRequiredViewAsType(source, R.id.iso_bottom_group, "field 'mBottomGroup'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectOrderActivity target = this.target;
        // Guards against a second unbind, which would otherwise touch a target that is no longer
        // bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTotalAmount = null;
        target.mOrderAmount = null;
        target.mRefundAmount = null;
        target.mBottomAmount = null;
        target.mListView = null;
        target.mNext = null;
        target.mBottomGroup = null;

        // Removing the listener drops the anonymous class's reference to target, so the binding no
        // longer reaches the activity.
        nextView.setOnClickListener(null);
        nextView = null;

    }
}

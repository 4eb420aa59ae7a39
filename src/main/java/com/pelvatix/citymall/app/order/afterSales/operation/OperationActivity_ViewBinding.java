/*
 * Binds OperationActivity's listView, headerBar and submit views from the given root view and
 * routes submit clicks to onViewClicked; unbind clears them again. The list's header and footer
 * views are not bound here, because the activity finds those itself.
 */
package com.pelvatix.citymall.app.order.afterSales.operation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;

public class OperationActivity_ViewBinding implements Unbinder {
    private OperationActivity target;

    /**
     * Kept so unbind can remove the click listener.
     */
    private View submitView;

    @UiThread
    public OperationActivity_ViewBinding(final OperationActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw an IllegalStateException, naming the field, if the id is
        // missing or the view has the wrong type.
        target.listView = Utils.findRequiredViewAsType(source, R.id.aso_list, "field 'listView'", RecyclerView.class);
        target.headerBar = Utils.findRequiredViewAsType(source, R.id.aso_header_bar, "field 'headerBar'", HeaderBar.class);
        view = Utils.findRequiredView(source, R.id.aso_submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.aso_submit, "field 'submit'", TextView.class);
        submitView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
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
        OperationActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listView = null;
        target.headerBar = null;
        target.submit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}

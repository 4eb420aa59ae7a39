/*
 * Binds OrderRejectActivity's header bar, commodity list and submit button from the given view
 * tree, and wires a debounced click on the submit button to confirm. The submit view is kept so
 * its listener can be removed later. unbind clears the three fields and the click listener, and
 * throws if it is called a second time.
 */
package com.pelvatix.citymall.app.order.reject;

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

public class OrderRejectActivity_ViewBinding implements Unbinder {
    private OrderRejectActivity target;
    /**
     * Kept so that unbind can detach the click listener.
     */
    private View submitView;

    @UiThread
    public OrderRejectActivity_ViewBinding(OrderRejectActivity target, View source) {
        this.target = target;

        View view;
        target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.aso_header_bar, "field 'mHeaderBar'", HeaderBar.class);
        target.commodityListView = Utils.findRequiredViewAsType(source, R.id.aso_list, "field 'commodityListView'", RecyclerView.class);
        // The description string appears in the error raised when the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.aso_submit, "field 'confirmButton' and method 'confirm'");
        target.confirmButton = Utils.castView(view, R.id.aso_submit, "field 'confirmButton'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRejectActivity target;
        target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mHeaderBar = null;
        target.commodityListView = null;
        target.confirmButton = null;

        // Removing the listener stops later clicks from reaching the cleared activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}

/*
 * Binds the activity's header bar, list and confirm text view to their layout views, and routes
 * clicks on the confirm view to the activity's confirm method through a debouncing listener. The
 * constructor looks up each required view and fails if one is missing or of the wrong type. It
 * keeps the confirm view so that unbind can detach the listener. unbind clears the activity's view
 * fields and the listener and may run only once; a second call throws IllegalStateException.
 */
package com.pelvatix.citymall.app.order.confirm;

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

public class OrderActionConfirmActivity_ViewBinding implements Unbinder {

    private OrderActionConfirmActivity target;

    private View confirmView;

    @UiThread
    public OrderActionConfirmActivity_ViewBinding(OrderActionConfirmActivity target, View source) {
        this.target = target;


        target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.oac_bar, "field 'mHeaderBar'", HeaderBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View confirmView = Utils.findRequiredView(source, R.id.oac_confirm, "field 'mTextView' and method 'confirm'");
        target.mTextView = Utils.castView(confirmView, R.id.oac_confirm, "field 'mTextView'", TextView.class);
        // Kept because the local variable goes out of scope and unbind needs the view to remove
        // its listener.
        this.confirmView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderActionConfirmActivity target = this.target;
        if (target == null) throw new java.lang.IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mHeaderBar = null;
        target.recyclerView = null;
        target.mTextView = null;

        confirmView.setOnClickListener(null);
        confirmView = null;

    }
}

/*
 * Binds a pay-management activity to its layout: the constructor fills three TextView fields and
 * routes four debounced clicks to onViewClicked, and unbind() undoes both. unbind() may run only
 * once, since a second call throws.
 */
package com.pelvatix.citymall.app.paymanage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

/**
 * All four click targets call the same target.onViewClicked, so the activity has to tell them
 * apart by the view it receives. Their views are kept here so that unbind() can detach the listeners.
 */
public class PayManageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); clearing it is how a repeated unbind() is
     * detected.
     */
    private PayManageActivity target;

    private View rlPayTermView;
    private View rlCashView;
    private View rlOnlineView;
    private View txtAlertView;

    /**
     * Each required lookup throws if its id is missing from source, naming the quoted field or
     * method, so a layout lacking any of the seven ids fails here.
     */
    @UiThread
    public PayManageActivity_ViewBinding(final PayManageActivity target, View source) {
        this.target = target;

        target.mTxtPayOnline = Utils.findRequiredViewAsType(source, R.id.txt_payOnline, "field 'mTxtPayOnline'", TextView.class);
        target.mTxtPayCash = Utils.findRequiredViewAsType(source, R.id.txt_payCash, "field 'mTxtPayCash'", TextView.class);
        target.mTxtPayTermType = Utils.findRequiredViewAsType(source, R.id.txt_payTermType, "field 'mTxtPayTermType'", TextView.class);
        rlPayTermView = Utils.findRequiredView(source, R.id.rl_payterm, "method 'onViewClicked'");
        // Repeated taps in quick succession are ignored, so a double tap calls onViewClicked once.
        rlPayTermView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rlCashView = Utils.findRequiredView(source, R.id.rl_cash, "method 'onViewClicked'");
        rlCashView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rlOnlineView = Utils.findRequiredView(source, R.id.rl_online, "method 'onViewClicked'");
        rlOnlineView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        txtAlertView = Utils.findRequiredView(source, R.id.txt_alert, "method 'onViewClicked'");
        txtAlertView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second call hits the check above instead of the already-nulled view
        // fields.
        this.target = null;

        target.mTxtPayOnline = null;
        target.mTxtPayCash = null;
        target.mTxtPayTermType = null;

        // Removing each listener drops the anonymous class's reference to the activity held by the
        // view.
        rlPayTermView.setOnClickListener(null);
        rlPayTermView = null;
        rlCashView.setOnClickListener(null);
        rlCashView = null;
        rlOnlineView.setOnClickListener(null);
        rlOnlineView = null;
        txtAlertView.setOnClickListener(null);
        txtAlertView = null;
    }
}

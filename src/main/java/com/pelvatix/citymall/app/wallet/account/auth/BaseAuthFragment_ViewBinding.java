/*
 * Attaches click listeners to the optional next and previous buttons of a step fragment's view,
 * calling nextStep and prevStep, and detaches them on unbind.
 */
package com.pelvatix.citymall.app.wallet.account.auth;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.hll_mall_app.R;

public class BaseAuthFragment_ViewBinding implements Unbinder {
    private BaseAuthFragment target;

    private View prevView;
    private View nextView;

    @UiThread
    public BaseAuthFragment_ViewBinding(BaseAuthFragment target, View source) {
        this.target = target;

        View view;
        // Uses findViewById rather than a required lookup, so a layout without this button is
        // skipped and nextView stays null.
        view = source.findViewById(R.id.waf_next);
        if (view != null) {
            nextView = view;
            // DebouncingOnClickListener ignores repeat clicks in quick succession, so one tap
            // cannot advance two steps.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.nextStep();
                }
            });
        }
        view = source.findViewById(R.id.waf_prev);
        if (view != null) {
            prevView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.prevStep();
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws; the null checks below cover buttons that were never found.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        if (nextView != null) {
            nextView.setOnClickListener(null);
            nextView = null;
        }
        if (prevView != null) {
            prevView.setOnClickListener(null);
            prevView = null;
        }
    }
}

/*
 * Connects MainAddWindow's message-count field and its two click targets to the inflated views.
 * The constructor finds each view and adds a debounced click listener that calls onViewClicked.
 * unbind clears the field and removes both listeners, and may be called only once.
 */
package com.pelvatix.citymall.wigdet.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class MainAddWindow_ViewBinding implements Unbinder {
    private MainAddWindow target;

    /**
     * References to the clickable views are kept so that unbind can remove their listeners.
     */
    private View scanView;
    private View messageView;

    @UiThread
    public MainAddWindow_ViewBinding(final MainAddWindow target, View source) {
        this.target = target;

        View view;
        target.mTxtMessageCount = Utils.findRequiredViewAsType(source, R.id.txt_messageCount, "field 'mTxtMessageCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_scan, "method 'onViewClicked'");
        scanView = view;
        // DebouncingOnClickListener drops extra clicks that come right after the first, so one tap
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_message, "method 'onViewClicked'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second unbind throws instead of clearing again; the listeners are removed before the view
     * references are set to null.
     */
    @CallSuper
    @Override
    public void unbind() {
        MainAddWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtMessageCount = null;

        scanView.setOnClickListener(null);
        scanView = null;
        messageView.setOnClickListener(null);
        messageView = null;
    }
}

/*
 * Wires a ShowPayListActivity to its layout. The constructor looks up each required view in the
 * given source view and stores it in the activity's fields. unbind clears the same fields so the
 * activity no longer holds those views. The target is kept only between these two calls.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.showpaylist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.widgets.AccountPayView;
import com.pelvatix.citymall.wigdet.HeaderBar;

/**
 * Binds the ShowPayListActivity fields to views found by layout id, and clears them again in unbind().
 */
public class ShowPayListActivity_ViewBinding implements Unbinder {
    /**
     * This reference is set by the constructor and cleared by unbind; null here means the bindings
     * are already released.
     */
    private ShowPayListActivity target;

    @UiThread
    public ShowPayListActivity_ViewBinding(ShowPayListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // quoted field name appears in that error message.
        target.mLlPayTerm = Utils.findRequiredViewAsType(source, R.id.ll_payTerm, "field 'mLlPayTerm'", LinearLayout.class);
        target.mTxtAccountTitle = Utils.findRequiredViewAsType(source, R.id.txt_account_title, "field 'mTxtAccountTitle'", TextView.class);
        target.mAccountPay = Utils.findRequiredViewAsType(source, R.id.wpl_account_pay, "field 'mAccountPay'", AccountPayView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", RecyclerView.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeader'", HeaderBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowPayListActivity target = this.target;
        // unbind() can run only once per binding. A second call throws because the target has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a repeated unbind call fails
        // at the check above.
        this.target = null;

        // The fields nulled here must match those assigned in the constructor, or a view would
        // outlive the binding.
        target.mLlPayTerm = null;
        target.mTxtAccountTitle = null;
        target.mAccountPay = null;
        target.mListView = null;
        target.mHeader = null;
    }
}

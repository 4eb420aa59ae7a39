/*
 * Binds AuditFragment's list and refresh layout from the inflated view and clears them again on
 * unbind. The constructor throws if either id is missing, and unbind throws on a second call
 * because the first call nulls target.
 */
package com.pelvatix.citymall.app.order.afterSales.audit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditFragment_ViewBinding implements Unbinder {
    private AuditFragment target;

    @UiThread
    public AuditFragment_ViewBinding(AuditFragment target, View source) {
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mListView'", RecyclerView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshView'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditFragment target = this.target;
        if (target != null) {
            // Nulling target first is what sends a repeated unbind to the throw below.
            this.target = null;
            target.mListView = null;
            target.mRefreshView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

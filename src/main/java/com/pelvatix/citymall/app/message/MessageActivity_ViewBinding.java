/*
 * Wires a MessageActivity's header bar, message list and refresh layout fields to views found by
 * id in the given source view, and clears them again on unbind. Each lookup throws if the id is
 * missing or the view has another type.
 */
package com.pelvatix.citymall.app.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        this.target = target;

        target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mHeaderBar'", HeaderBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // A second unbind fails here, because the first call already set target to null before
        // clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderBar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}

/*
 * Looks up the three views the order-list screen needs inside the given root view and assigns them
 * to the activity's fields. unbind clears those fields again. Each lookup fails with an error
 * naming the field when the id is missing or the view has another type, so the layout must contain
 * all three ids.
 */
package com.pelvatix.citymall.app.invoice.detail.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelevanceOrderActivity_ViewBinding implements Unbinder {
  private RelevanceOrderActivity target;

  @UiThread
  public RelevanceOrderActivity_ViewBinding(RelevanceOrderActivity target, View source) {
    this.target = target;

    target.mBottomAmount = Utils.findRequiredViewAsType(source, R.id.iro_bottom_amount, "field 'mBottomAmount'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.iro_list_view, "field 'mListView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.iro_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelevanceOrderActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomAmount = null;
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}

/*
 * Binds OrderDetailActivity's recycler view, title bar and action button bar to their layout views
 * by id, failing if any is missing or of the wrong type. unbind clears the three fields and the
 * stored target, so a second unbind throws.
 */
package com.pelvatix.citymall.app.order.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.pelvatix.citymall.wigdet.OrderActionsView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup names its field, so a failure message says which binding broke.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.aod_title_bar, "field 'mTitleBar'", HeaderBar.class);
    target.buttonListView = Utils.findRequiredViewAsType(source, R.id.button_list, "field 'buttonListView'", OrderActionsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the exception above.
    this.target = null;

    target.recyclerView = null;
    target.mTitleBar = null;
    target.buttonListView = null;
  }
}

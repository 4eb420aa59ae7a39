/*
 * Links NegotiationHistoryActivity's list field to the RecyclerView with id anh_list, and clears
 * it on unbind. The lookup throws if that view is missing or has a different class. A second
 * unbind throws because the target is cleared first.
 */
package com.pelvatix.citymall.app.order.afterSales.negotiationHistory;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;

public class NegotiationHistoryActivity_ViewBinding implements Unbinder {
  private NegotiationHistoryActivity target;

  @UiThread
  public NegotiationHistoryActivity_ViewBinding(NegotiationHistoryActivity target, View source) {
    this.target = target;

    target.anhList = Utils.findRequiredViewAsType(source, R.id.anh_list, "field 'anhList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NegotiationHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anhList = null;
  }
}

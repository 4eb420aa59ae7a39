/*
 * Assigns DepositManagerActivity's header bar, refresh layout and RecyclerView fields from the
 * inflated layout, throwing if an id is missing or has the wrong type. unbind sets those fields
 * back to null. Each binding can be unbound only once.
 */
package com.pelvatix.citymall.app.depositmanager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DepositManagerActivity_ViewBinding implements Unbinder {
  private DepositManagerActivity target;

  @UiThread
  public DepositManagerActivity_ViewBinding(DepositManagerActivity target, View source) {
    this.target = target;

    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mHeaderBar'", HeaderBar.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositManagerActivity target = this.target;
    // A null target marks a binding that is already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}

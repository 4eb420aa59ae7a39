/*
 * Looks up the complaint list's recycler view, refresh layout and header bar in the inflated
 * layout and assigns them to the activity's fields. Each lookup fails if its id is missing or has
 * the wrong type.
 */
package com.pelvatix.citymall.app.platformcomplaint;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlatformComplainActivity_ViewBinding implements Unbinder {
  private PlatformComplainActivity target;

  @UiThread
  public PlatformComplainActivity_ViewBinding(PlatformComplainActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mHeaderBar'", HeaderBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformComplainActivity target = this.target;
    // A second unbind() finds target already null and throws, so the release happens only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object lives on.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mHeaderBar = null;
  }
}

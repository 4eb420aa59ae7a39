/*
 * Looks up the header bar, list and refresh layout inside the given root view and assigns them to
 * the activity's fields. unbind clears those fields again. Each lookup fails with an error naming
 * the field when the id is missing or the view has another type.
 */
package com.pelvatix.citymall.app.invoice.detail.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelevanceShopActivity_ViewBinding implements Unbinder {
  private RelevanceShopActivity target;

  @UiThread
  public RelevanceShopActivity_ViewBinding(RelevanceShopActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.srl_title_bar, "field 'mTitleBar'", HeaderBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.srl_list, "field 'mListView'", RecyclerView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelevanceShopActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mListView = null;
    target.mRefreshView = null;
  }
}

/*
 * Connects ShopListFragment's list and refresh layout to views in a given root, throwing
 * IllegalStateException if either id is missing or has the wrong type.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.views;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopListFragment_ViewBinding implements Unbinder {
  private ShopListFragment target;

  @UiThread
  public ShopListFragment_ViewBinding(ShopListFragment target, View source) {
    this.target = target;

    target.mShopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'mShopList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Allowed once: the target is cleared first, so a second call throws. Afterwards both view
   * fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopList = null;
    target.mRefreshLayout = null;
  }
}

/*
 * Binds ProductListFragment's five view fields by looking up each id in the inflated root.
 * findRequiredViewAsType fails with the quoted field name if a view is missing or of the wrong
 * type. unbind nulls those fields and the stored target so the fragment no longer holds the views.
 * A second unbind throws IllegalStateException.
 */
package com.pelvatix.citymall.app.main.category.productList;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  @UiThread
  public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
    this.target = target;

    target.productList = Utils.findRequiredViewAsType(source, R.id.productList, "field 'productList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDemandProductLayout = Utils.findRequiredViewAsType(source, R.id.ll_demand_product, "field 'mDemandProductLayout'", RoundLinearLayout.class);
    target.mDemandContent = Utils.findRequiredViewAsType(source, R.id.txt_demand_content, "field 'mDemandContent'", TextView.class);
    target.mDemandCancel = Utils.findRequiredViewAsType(source, R.id.img_demand_cancel, "field 'mDemandCancel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    // A null target means unbind already ran; the target is cleared before the fields so a repeat
    // call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productList = null;
    target.mRefreshLayout = null;
    target.mDemandProductLayout = null;
    target.mDemandContent = null;
    target.mDemandCancel = null;
  }
}

/*
 * ButterKnife binding for the activity. The constructor looks up each required view by ID, assigns
 * it to its field, and sends search-view clicks through a debouncing listener to onClick. unbind
 * clears those fields and the click listener. It may run only once, because target is set to null
 * and a second call throws IllegalStateException.
 */
package com.pelvatix.citymall.app.main.category.productListForOrder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.wigdet.HeaderBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListForOrderActivity_ViewBinding implements Unbinder {
  private ProductListForOrderActivity target;

  private View viewSearch;

  @UiThread
  public ProductListForOrderActivity_ViewBinding(final ProductListForOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerSecond = Utils.findRequiredViewAsType(source, R.id.recycler_second, "field 'mRecyclerSecond'", RecyclerView.class);
    target.mRecyclerThird = Utils.findRequiredViewAsType(source, R.id.recycler_third, "field 'mRecyclerThird'", RecyclerView.class);
    target.mProductList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'mProductList'", RecyclerView.class);
    target.mProductListRefresh = Utils.findRequiredViewAsType(source, R.id.product_list_refresh, "field 'mProductListRefresh'", SmartRefreshLayout.class);
    target.mPageEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mPageEmptyView'", LinearLayout.class);
    target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.headerbar, "field 'mHeaderBar'", HeaderBar.class);
    // viewSearch is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListForOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields become null after unbind, which is why hideLoading checks mProductListRefresh.
    target.mRecyclerSecond = null;
    target.mRecyclerThird = null;
    target.mProductList = null;
    target.mProductListRefresh = null;
    target.mPageEmptyView = null;
    target.mHeaderBar = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}

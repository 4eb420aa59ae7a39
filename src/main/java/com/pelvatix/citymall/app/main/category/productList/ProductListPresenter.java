/*
 * Presenter contract for a paged product list bound to a ProductListView: loading, paging and
 * refresh, adding or removing a single spec in the cart, and applying filter changes from a
 * refresh event.
 */
package com.pelvatix.citymall.app.main.category.productList;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.event.RefreshProductList;

public interface ProductListPresenter extends Presenter<ProductListView> {

  int getPageSize();

  void loadProducts(boolean showLoading);

  /**
   * 加载更多
   */
  void loadMore(boolean showLoading);

  /**
   * 重置pageNum后重新加载
   */
  void refresh(boolean showLoading);

  void addToCart(ProductBean.SpecsBean spec);

  void removeFromCart(ProductBean.SpecsBean spec);

  void onRefreshEvent(RefreshProductList event);
}

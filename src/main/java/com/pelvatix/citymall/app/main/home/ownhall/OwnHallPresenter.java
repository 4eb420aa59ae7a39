/*
 * Contract for the own-hall screen's presenter: paged product loading from either the normal or
 * the alternate list, and cart add and remove for a single spec, all reported back to an
 * OwnHallView.
 */
package com.pelvatix.citymall.app.main.home.ownhall;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.cart.ProductBean;

public interface OwnHallPresenter extends Presenter<OwnHallView> {
  /**
   * 加载下一页数据。
   */
  void loadNextPage(boolean showLoading);

  /**
   * 设置是否加载备选的商品列表。
   */
  void setUseAlternateList(boolean useAlternateList);

  /**
   * 加入购物车
   *
   * @param spec 待加入购物车的Spec
   */
  void addToCart(ProductBean.SpecsBean spec);

  /**
   * 从购物车移除商品
   *
   * @param spec 待移除的Spec
   */
  void removeFromCart(ProductBean.SpecsBean spec);

  /**
   * 加载备选的商品列表。
   */
  void loadAlternateProducts(boolean showLoading);

  /**
   * 从第一页重新加载商品列表。
   */
  void refreshProducts(boolean showLoading);
}

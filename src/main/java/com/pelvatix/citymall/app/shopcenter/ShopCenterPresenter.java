/*
 * Presenter contract for the shop center screen, attached to a ShopCenterView through Presenter.
 * Callers pass it messages, home info beans or a product for it to act on.
 */
package com.pelvatix.citymall.app.shopcenter;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.shop.ShopInfoBean;

public interface ShopCenterPresenter extends Presenter<ShopCenterView> {

  public void showError(String message);

  public void showMessage(String message);

  void showSupplierInfo(ShopInfoBean.HomeInfoBean bean);

  void showShopInfo(ShopInfoBean.HomeInfoBean bean);

  void showProductDetail(ProductBean productBean);

  void showShopHomeInfo(ShopInfoBean.HomeInfoBean bean);
}

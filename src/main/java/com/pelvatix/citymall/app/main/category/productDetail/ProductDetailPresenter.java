/*
 * Presenter contract for the product detail screen, attached to a ProductDetailView. It receives
 * events for loading and refreshing a product, selecting or changing a spec, buying now, adding to
 * cart and collect results.
 */
package com.pelvatix.citymall.app.main.category.productDetail;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.cart.ProductBean;

public interface ProductDetailPresenter extends Presenter<ProductDetailView> {

    void onBuyNow(ProductBean product, ProductBean.SpecsBean defaultSpec);

    void onProductRefresh(ProductBean productItem);

    void onProductLoaded(ProductBean productItem);

    void onSpecChanged(ProductBean.SpecsBean specsBean);

    void onAddToCart(ProductBean product, ProductBean.SpecsBean defaultSpec);

    void onSpecSelected(ProductBean.SpecsBean specsBean);

    void onCollectResult(boolean isCollectAction, String message);

}

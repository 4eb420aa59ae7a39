/*
 * Display contract a product detail presenter drives: the collected state, the selected spec's
 * price and detail, and the product and its brief, on top of LoadView.
 */
package com.pelvatix.citymall.app.main.category.productDetail;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.ProductBean;

public interface ProductDetailView extends LoadView {

    void setCollected(boolean isCollected);

    void showSpecPrice(ProductBean.SpecsBean spec);

    void showSpecDetail(ProductBean.SpecsBean spec);

    void showProduct(ProductBean productBean);

    void showProductBrief(ProductBean productBean);
}

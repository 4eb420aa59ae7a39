/*
 * Declares what a cart presenter offers a CartView: switching between the empty and product
 * displays, showing a product's spec details, and pushing spec count and selection changes, with
 * an isNeedCache flag.
 */
package com.pelvatix.citymall.app.main.cart;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.WrapperProduct;

import java.util.List;

public interface CartPresenterContract extends Presenter<CartView> {
    void showEmpty();
    void showProduct(ProductBean productBean);
    void showProducts(List<WrapperProduct> products);
    void showSpecDetail(ProductBean product);
    void updateSpecs(List<ProductBean.SpecsBean> specs);
    void updateSpecsState(List<ProductBean.SpecsBean> specsBeans,boolean isNeedCache);
    void setAllSelected(boolean isAllSelect);
}

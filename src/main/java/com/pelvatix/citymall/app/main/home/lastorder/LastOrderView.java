/*
 * Contract for the last-order screen: read or clear the selected specs, and show a product list
 * that may be null.
 */
package com.pelvatix.citymall.app.main.home.lastorder;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.List;

public interface LastOrderView extends LoadView {
    List<ProductBean.SpecsBean> getSelectedSpecs();

    void clearSelectedSpecs();

    void showLastOrderList(List<ProductBean> productBeans);
}

/*
 * Callbacks a cart presenter uses to drive the screen: product lists, suppliers with invalid
 * items, deleted products and the running total, plus loading and error states on top of LoadView.
 */
package com.pelvatix.citymall.app.main.cart;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.cart.OrderNumCheckResp;
import com.pelvatix.citymall.bean.cart.WrapperProduct;

import java.util.ArrayList;
import java.util.List;

public interface CartView extends LoadView {


    void showProductList(List<WrapperProduct> datas);

    void showSupplierList(List<WrapperProduct> data, ArrayList<OrderNumCheckResp.SupplierListBean> invalidProduct);

    void showDeletedProducts(List<WrapperProduct> data);

    void showLoading();

    void showTotal(List<WrapperProduct> datas, double totalPrice);

    void hideLoading3();

    void showError();
}

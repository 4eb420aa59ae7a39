/*
 * Operations the add-to-order screen asks of its presenter: take the split product list and order,
 * request the discount plan, react to a new total after a shop discount change, and submit with
 * the chosen discounts.
 */
package com.pelvatix.citymall.app.order.add;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.cart.OrderCommitReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.order.OrderResp;

import java.util.ArrayList;

public interface OrderActionAddPresenter extends Presenter<OrderActionAddView> {
    void setOrderData(ArrayList<ProductBean> productList, OrderResp order);

    void updateTotalPrice(double ct);

    void commitOrder(OrderCommitReq.DiscountBean discountBean);

    void requestDiscountPlan();
}

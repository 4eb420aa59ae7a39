/*
 * Screen side of the order list: it supplies the current search filters and receives order pages,
 * by-ID results, order details, and action or inspection outcomes.
 */
package com.pelvatix.citymall.app.order;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;

import java.util.List;

public interface OrderListView extends LoadView {

    OrderSearchParams getSearchParams();

    void showOrderList(List<OrderResp> orders, Boolean isLoadMore);

    void showOrderListById(OrderListResp orderListResp);

    void onOrderActionSuccess();

    void showOrderDetail(OrderResp resp);

    void onInspectionSuccess();
}

/*
 * Presenter contract for the order list: paging through refresh and loadMore, detail and by-ID
 * lookups, order actions, and re-adding an order's items.
 */
package com.pelvatix.citymall.app.order;

import androidx.annotation.Nullable;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.afterSales.OrderListByIdReq;

public interface OrderListPresenterContract extends Presenter<OrderListView> {

    /**
     * loading chooses whether the loading indicator is shown for this load.
     */
    void refresh(boolean loading);

    void getOrderListById(OrderListByIdReq orderListByIdReq);

    void loadMore();

    void operateOrder(String subBillId, int actionType, @Nullable String reason);

    void getOrderDetail(String subBillId);

    void inspectOrder(OrderResp order);
}

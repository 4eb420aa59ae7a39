/*
 * Presenter contract for the after-sales list: paging, refetching a single record and cancelling a
 * refund.
 */
package com.pelvatix.citymall.app.order.afterSales.orderList;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;

public interface OrderListPresenter extends Presenter<OrderListView> {

    void fetchRecord(String recordId);

    void refreshList();

    void loadMore();

    void cancelRefund(OrderListResp.RecordsBean record);
}

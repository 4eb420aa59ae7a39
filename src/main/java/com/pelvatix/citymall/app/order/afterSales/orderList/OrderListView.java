/*
 * View contract for the after-sales list: show a page of records, refetch the selected one, and
 * swap in its updated copy.
 */
package com.pelvatix.citymall.app.order.afterSales.orderList;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;

import java.util.List;

public interface OrderListView extends LoadView {

    void showRecords(List<OrderListResp.RecordsBean> records, boolean appendMode);

    void reloadRecord();

    void updateRecord(OrderListResp.RecordsBean record);
}

/*
 * Presenter contract for the export screen: load the inspection count and submit an order export
 * request.
 */
package com.pelvatix.citymall.app.order;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.order.OrderExportReq;

public interface OrderExportPresenterContract extends Presenter<OrderExportView> {

    void loadInspectionCount();

    void exportOrders(OrderExportReq req);

}

/*
 * Contract through which the audit screen's other side reads the current filters (keyword, shop
 * id, date, refund status) and receives loaded records, a changed bill, and export or
 * email-binding outcomes, on top of LoadView.
 */
package com.pelvatix.citymall.app.order.afterSales.audit;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;

import java.util.List;

public interface AfterSalesAuditPresenter extends LoadView {

    void refresh();

    String getKeyword();

    String getShopId();

    String getDate();

    Integer getRefundStatus();

    void onRecordsLoaded(List<OrderListResp.RecordsBean> records, boolean initial);

    void onBillChanged(OrderListResp.RecordsBean bill);

    void exportSuccess(String email);

    void exportFailure(String message);

    void bindEmail();
}

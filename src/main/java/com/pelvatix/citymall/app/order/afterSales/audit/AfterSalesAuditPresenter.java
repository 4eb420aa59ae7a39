package com.pelvatix.citymall.app.order.afterSales.audit;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;

import java.util.List;

public interface AfterSalesAuditPresenter extends LoadView {

    void refresh();

    void loadMore();

    void search(String billNo);

    String getSupplierName();

    String getRemark();

    String getKeyword();

    /**
     * Returns a boxed Integer; callers must check it for null before comparing it as an int.
     */
    Integer getRefundStatus();

    /**
     * The initial flag lets implementations tell a first page of records from later ones.
     */
    void onRecordsLoaded(List<OrderListResp.RecordsBean> records, boolean initial);

    void auditBill(String refundBillNo);

    void onBillClicked(OrderListResp.RecordsBean billInfo);
}

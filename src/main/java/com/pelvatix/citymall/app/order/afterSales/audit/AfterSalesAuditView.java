package com.pelvatix.citymall.app.order.afterSales.audit;

import com.pelvatix.citymall.base.Presenter;

public interface AfterSalesAuditView extends Presenter<AfterSalesAuditPresenter> {

    void refresh();

    void loadMore();

    /**
     * helperId and remark may be null. Only the audit action (1) passes a helperId.
     */
    void doAction(int action, String refundBillId, int refundBillStatus, int refundBillType,
                  String helperId, String remark);

    /**
     * refundStatus is a boxed Integer, so implementations must check for null before unboxing it.
     */
    void export(String email, String shopId, Integer refundStatus, String date, String keyword);

    void reloadBill(String refundBillId);
}

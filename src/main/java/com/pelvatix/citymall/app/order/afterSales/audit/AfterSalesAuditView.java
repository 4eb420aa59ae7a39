package com.pelvatix.citymall.app.order.afterSales.audit;

import com.pelvatix.citymall.base.Presenter;

public interface AfterSalesAuditView extends Presenter<AfterSalesAuditPresenter> {
    void showLoading();

    void hideLoading();

    void showError(String error);

    /**
     * refundBillId and refundbillNo are separate values: the numeric id and the bill number as
     * text.
     */
    void showBillDetail(int refundBillId, String refundbillNo,
                        int afterSalesType, int refundOrderState,
                        String supplierName, String remark);

    /**
     * refundStatus is a boxed Integer, so implementations must check for null before unboxing it.
     */
    void showAuditResult(String title, String message, Integer refundStatus,
                         String cancelOperate, String shopOperate);
}

/*
 * Presenter contract for the entry screen: refund-access checks per bill type and return-period
 * lookups per group.
 */
package com.pelvatix.citymall.app.order.afterSales.entry;

import com.pelvatix.citymall.base.Presenter;

public interface EntryPresenter extends Presenter<EntryView> {
    void checkRefundAccess(int refundBillType, String subBillId);

    void requestAgingInfo(String groupId);
}

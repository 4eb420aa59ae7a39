/*
 * Presenter contract that loads the negotiation history for a refund bill and its sub-bill.
 */
package com.pelvatix.citymall.app.order.afterSales.negotiationHistory;

import com.pelvatix.citymall.base.Presenter;

public interface NegotiationHistoryPresenter extends Presenter<NegotiationHistoryView> {
    void requestNegotiationHistory(String refundBillId, String subBillId);
}

/*
 * Callback through which the history presenter delivers its reply, alongside LoadView's loading
 * and toast calls.
 */
package com.pelvatix.citymall.app.order.afterSales.negotiationHistory;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.order.negotiationHistory.NegotiationHistoryResp;

public interface NegotiationHistoryView extends LoadView {
    void showHistory(NegotiationHistoryResp data);
}

/*
 * Callbacks QuotationDetailPresenter uses to show a loaded detail and report a successful approve
 * or reject.
 */
package com.pelvatix.citymall.app.pricemanager.quotation.detail;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.pricemanager.QuotationDetailResp;

public interface QuotationDetailView extends LoadView {

    void showDetail(QuotationDetailResp data);

    void onAuditPassed();

    void onAuditRejected();

}

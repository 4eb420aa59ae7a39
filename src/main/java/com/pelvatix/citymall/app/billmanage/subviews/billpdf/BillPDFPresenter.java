/*
 * Requests the bill PDF screen drives: seal status query, agreement signing and bill signing.
 */
package com.pelvatix.citymall.app.billmanage.subviews.billpdf;

import com.pelvatix.citymall.base.Presenter;

public interface BillPDFPresenter extends Presenter<BillPDFView> {

    void loadSealStatus();

    void signAgreement();

    void signBill(String billStatementNo);
}

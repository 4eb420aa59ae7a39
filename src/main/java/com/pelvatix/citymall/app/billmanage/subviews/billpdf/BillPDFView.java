/*
 * Callbacks the presenter uses to deliver seal status, agreement and signed-bill results, on top
 * of LoadView's loading and error hooks.
 */
package com.pelvatix.citymall.app.billmanage.subviews.billpdf;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.bill.BillSealSignedResp;
import com.pelvatix.citymall.bean.bill.BillSealStatusResp;

public interface BillPDFView extends LoadView {
    void onSealStatus(BillSealStatusResp data);
    void onAgreementSigned();
    void onSealSigned(BillSealSignedResp data);
}

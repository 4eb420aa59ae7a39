/*
 * Screen contract for invoice details: LoadView plus a callback receiving the fetched invoice.
 */
package com.pelvatix.citymall.app.invoice.detail;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.invoice.InvoiceBean;

public interface InvoiceDetailView extends LoadView {
    void showInvoiceDetail(InvoiceBean it);
}

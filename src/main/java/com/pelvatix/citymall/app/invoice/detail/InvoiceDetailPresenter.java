/*
 * Presenter contract for the invoice detail screen, bound to InvoiceDetailView, adding nothing.
 */
package com.pelvatix.citymall.app.invoice.detail;

import com.pelvatix.citymall.base.Presenter;

public interface InvoiceDetailPresenter extends Presenter<InvoiceDetailView> {
}

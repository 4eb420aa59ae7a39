/*
 * Contract for the invoice input presenter: searching and paging invoice history, and submitting
 * invoice requests.
 */
package com.pelvatix.citymall.app.invoice.input;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeReq;

interface InvoicePresenter extends Presenter<InvoiceView> {
  void searchHistory(String key);

  void loadHistory(int page);

  void submitInvoice(InvoiceMakeReq req);
}

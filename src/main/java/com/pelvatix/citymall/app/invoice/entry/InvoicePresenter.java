/*
 * Actions the invoice list screen asks of its presenter: reload, fetch the next page, and export.
 */
package com.pelvatix.citymall.app.invoice.entry;

import com.pelvatix.citymall.base.Presenter;

public interface InvoicePresenter extends Presenter<InvoiceView> {
  void refresh();

  void loadMore();

  void exportInvoices(String email);
}

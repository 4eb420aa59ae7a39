/*
 * Callbacks the presenter uses to show list pages, export results and the prompt for an unbound
 * email.
 */
package com.pelvatix.citymall.app.invoice.entry;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.invoice.InvoiceBean;

import java.util.List;

public interface InvoiceView extends LoadView {
  void showInvoices(List<InvoiceBean> invoices, boolean append);

  void showExportSuccess(String email);

  void showExportError(String message);

  void showEmailNotBound();
}

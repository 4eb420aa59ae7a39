/*
 * Callbacks the invoice input presenter drives: showing filtered history entries and the result of
 * a submitted invoice.
 */
package com.pelvatix.citymall.app.invoice.input;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.invoice.InvoiceHistoryBean;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeResp;

import java.util.List;

interface InvoiceView extends LoadView {
  void showHistory(List<InvoiceHistoryBean> list);

  void showInvoiceResult(InvoiceMakeResp data);
}

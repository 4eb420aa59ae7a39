/*
 * Receives each page of orders, flagged to append to or replace the current list.
 */
package com.pelvatix.citymall.app.invoice.detail.order;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.invoice.InvoiceOrderBean;

import java.util.List;

interface RelevanceOrderView extends LoadView {

  void showOrders(List<InvoiceOrderBean> list, boolean loadMore);

}

/*
 * Fetches an invoice's linked orders page by page and pushes each page to the attached view. start
 * and refresh reset the page counter to 1, while loadMore reuses the current counter. A response
 * advances the counter only when its list is non-empty. attachView must run before any fetch,
 * because the response callback reads the view field.
 */
package com.pelvatix.citymall.app.invoice.detail.order;

import com.pelvatix.citymall.bean.invoice.InvoiceOrderResp;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.api2.InvoiceService;

import lib.common.base.utils.CollectionUtils;

public class RelevanceOrderPresenterImpl implements RelevanceOrderPresenter {

  private String invoiceId;

  private RelevanceOrderView view;

  private int pageNo;

  public static RelevanceOrderPresenterImpl newInstance(String invoiceId) {
    RelevanceOrderPresenterImpl impl = new RelevanceOrderPresenterImpl();
    impl.invoiceId = invoiceId;
    return impl;
  }

  private void loadOrders(boolean loadMore) {
    InvoiceService.getInvoiceOrderItems(invoiceId, pageNo, new ActivityObserver<InvoiceOrderResp>(view) {
      @Override
      public void onNext(InvoiceOrderResp value) {
        // pageNo is read when the response arrives, so on page 1 the view replaces its list and on
        // page 3 it appends.
        view.showOrders(value.getList(), pageNo > 1);
        // only advance to the next page when this page returned data
        if (CollectionUtils.isEmpty(value.getList())) {
          return;
        }
        pageNo++;
      }
    });
  }

  @Override
  public void refresh() {
    pageNo = 1;
    loadOrders(false);
  }

  @Override
  public void loadMore() {
    loadOrders(false);
  }

  @Override
  public void attachView(RelevanceOrderView relevanceOrderView) {
    CollectionUtils.checkNotNull(relevanceOrderView);
    this.view = relevanceOrderView;
  }

  @Override
  public void start() {
    pageNo = 1;
    loadOrders(true);
  }

}

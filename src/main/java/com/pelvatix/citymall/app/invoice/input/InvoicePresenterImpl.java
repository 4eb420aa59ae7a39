/*
 * Drives invoice history and invoice submission for the input screen. loadHistory caches one page
 * fetched from InvoiceService, searchHistory filters that cached page locally and passes the
 * matches to the view, and submitInvoice hands the service result to showInvoiceResult. attachView
 * must run before the other calls, because every observer and callback reads the view field.
 */
package com.pelvatix.citymall.app.invoice.input;

import android.text.TextUtils;

import com.pelvatix.citymall.bean.SingleListResp;
import com.pelvatix.citymall.bean.invoice.InvoiceHistoryBean;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeReq;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeResp;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.api2.InvoiceService;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoicePresenterImpl implements InvoicePresenter {

  private InvoiceView view;

  /**
   * Replaced, not merged, on each successful load, so a search only covers the most recently
   * fetched page.
   */
  private SingleListResp<InvoiceHistoryBean> history;

  private InvoicePresenterImpl() {}

  public static InvoicePresenterImpl create() {
    return new InvoicePresenterImpl();
  }

  // Filters the cached history by title; an empty key yields an empty list.
  @Override
  public void searchHistory(String key) {
    // With nothing cached, the view is not called at all and keeps whatever list it already shows.
    if (history == null || CollectionUtils.isEmpty(history.getRecords())) {
      return;
    }
    List<InvoiceHistoryBean> temp = new ArrayList<>();
    if (!TextUtils.isEmpty(key)) {
      for (InvoiceHistoryBean item : history.getRecords()) {
        // Case-sensitive substring test: the key Co keeps a title Co Ltd but not co op.
        if (item.getInvoiceTitle().contains(key)) {
          temp.add(item);
        }
      }
    }
    view.showHistory(temp);
  }

  @Override
  public void loadHistory(int page) {
    InvoiceService.getInvoiceHistory(page, new ActivityObserver<SingleListResp<InvoiceHistoryBean>>(view) {
      @Override public void onSuccess(SingleListResp<InvoiceHistoryBean> data) {
        // A successful load only fills the cache; nothing is shown until searchHistory runs.
        InvoicePresenterImpl.this.history = data;
      }
    });
  }

  @Override
  public void attachView(InvoiceView view) {
    CollectionUtils.checkNotNull(view);
    this.view = view;
  }

  @Override
  public void start() {

  }

  @Override
  public void submitInvoice(InvoiceMakeReq req) {
    InvoiceService.makeInvoice(req, new ActivityObserver<InvoiceMakeResp>(view) {
      @Override public void onSuccess(InvoiceMakeResp data) {
        // Reads the view field when the response arrives, so whichever view is attached at that
        // moment gets the result.
        InvoicePresenterImpl.this.view.showInvoiceResult(data);
      }
    });
  }
}

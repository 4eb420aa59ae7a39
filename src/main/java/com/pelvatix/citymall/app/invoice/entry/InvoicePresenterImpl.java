/*
 * Loads the invoices of one status page by page and sends export requests, and reports each
 * outcome to the attached InvoiceView. attachView must run before start, refresh, loadMore or
 * exportInvoices, because each of their callbacks uses view. pageIndex is shared: start and
 * refresh reset it to 1, and each successful page with records advances it, so loadMore asks for
 * the page after the last one that returned records.
 */
package com.pelvatix.citymall.app.invoice.entry;

import android.text.TextUtils;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.SingleListResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.invoice.InvoiceBean;
import com.pelvatix.citymall.bean.wallet.DetailsExportReq;
import com.pelvatix.citymall.bean.wallet.DetailsExportResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WalletApi;
import com.pelvatix.citymall.api2.InvoiceService;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import lib.common.base.utils.CollectionUtils;

import com.uber.autodispose.AutoDispose;

public class InvoicePresenterImpl implements InvoicePresenter {

  /**
   * The one-based page to request next; 1 means a fresh list.
   */
  private int pageIndex;
  private int invoiceStatus;
  private InvoiceView view;

  private InvoicePresenterImpl() {
    // use static method
  }

  private void loadInvoices(boolean showLoading) {
    // Only start passes true, so only the first load shows the loading indicator, and refresh and
    // load more rely on the refresh layout's own indicators.
    InvoiceService.getInvoiceList(invoiceStatus, pageIndex, new ActivityObserver<SingleListResp<InvoiceBean>>(view, showLoading) {
      @Override public void onSuccess(SingleListResp<InvoiceBean> resp) {
        // append is read from pageIndex before it advances: page 1 replaces the list and later
        // pages are appended. For example, start loads page 1 with 20 records and pageIndex
        // becomes 2, then loadMore requests page 2 and appends it.
        view.showInvoices(resp.getRecords(), pageIndex > 1);
        // only move to the next page when this one returned records
        if (!CollectionUtils.isEmpty(resp.getRecords())) pageIndex++;
      }
    });
  }

  public static InvoicePresenterImpl newInstance(int status) {
    InvoicePresenterImpl impl = new InvoicePresenterImpl();
    impl.invoiceStatus = status;
    return impl;
  }

  @Override public void refresh() {
    pageIndex = 1;
    loadInvoices(false);
  }

  @Override public void loadMore() {
    loadInvoices(false);
  }

  @Override public void exportInvoices(String email) {
    UserBean user = CacheStore.getCurrentUser();
    DetailsExportReq exportReq = new DetailsExportReq();
    exportReq.setEmail(email);
    // A null or empty email gives isBindEmail 0, and an address typed into the dialog gives 1 and
    // is sent with the request.
    exportReq.setIsBindEmail(TextUtils.isEmpty(email) ? 0 : 1);
    exportReq.setTypeCode("invoice");
    exportReq.setUserID(user.getPurchaserUserID());
    exportReq.setActionType(2);
    DetailsExportReq.InvoiceParams invoice = new DetailsExportReq.InvoiceParams();
    invoice.setPurchaserID(user.getPurchaserID());
    invoice.setPurchaserShopID(user.getShopID());
    invoice.setUserID(user.getPurchaserUserID());
    // Limits the export to the status this presenter lists.
    invoice.setInvoiceStatus(invoiceStatus);
    DetailsExportReq.Params params = new DetailsExportReq.Params();
    params.setInvoice(invoice);
    exportReq.setParams(params);
    ActivityObserver<DetailsExportResp> observer = new ActivityObserver<DetailsExportResp>(view) {
      @Override public void onError(UseCaseException e) {
        // Two server codes are singled out: the first opens the email-binding dialog and the
        // second shows a fixed no-data message. Any other error shows its own message.
        if ("00120112037".equals(e.getCode())) view.showEmailNotBound();
        else if ("00120112038".equals(e.getCode())) {
          view.showExportError("当前没有可导出的数据");
        }
        else view.showExportError(e.getMessage());
      }

      @Override public void onSuccess(DetailsExportResp resp) {
        // A success response with no email is still shown to the user as an export failure.
        if (TextUtils.isEmpty(resp.getEmail())) view.showExportError("噢，服务器暂时开了小差\n攻城狮正在全力抢修");
        else view.showExportSuccess(resp.getEmail());
      }
    };
    // The request runs with the observer's loading behaviour and is disposed automatically
    // according to the lifecycle of the observer's owner.
    WalletApi.service.exportWalletDetails(new BaseReq<>(exportReq))
            .compose(RxSchedulers.applyWithLoading(observer))
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
            .subscribe(observer);
  }

  @Override public void attachView(InvoiceView invoiceView) {
    CollectionUtils.checkNotNull(invoiceView);
    view = invoiceView;
  }

  @Override public void start() {
    pageIndex = 1;
    loadInvoices(true);
  }
}

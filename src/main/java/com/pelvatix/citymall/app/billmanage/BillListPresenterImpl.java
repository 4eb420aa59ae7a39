/*
 * Implements the bill list presenter by sending requests through the bill, quotation and staff
 * shop APIs and passing the results to the attached BillListView. Each request first reads the
 * cached current user and does nothing when there is none; otherwise the user's purchaser ID is
 * copied into the request. Bills and shops are paged separately: pageNum and shopPageNum are
 * advanced or reset before a load and stepped back when that load fails. attachView must come
 * before any load, because the callbacks use view without a null check.
 */
package com.pelvatix.citymall.app.billmanage;

import android.text.TextUtils;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.bill.BillExportReq;
import com.pelvatix.citymall.bean.bill.BillListReq;
import com.pelvatix.citymall.bean.bill.BillListResp;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierResp;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.BillApi;
import com.pelvatix.citymall.api.QuotationApi;
import com.pelvatix.citymall.api.StaffShopApi;
import com.pelvatix.citymall.cache.CacheStore;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BillListPresenterImpl implements BillListPresenter {

  private BillListView view;
  /**
   * Pages are numbered from 1. pageNum counts bill pages and shopPageNum counts shop pages, and
   * each uses a page size of 20 that the getters expose.
   */
  private int pageNum = 1;
  private int pageSize = 20;
  private int shopPageNum = 1;
  private int shopPageSize = 20;
  /**
   * Each bill entry point sets this before calling loadBillList, and it is read when the
   * subscription starts. Only queryBills sets it to true.
   */
  private boolean showLoading;

  @Override
  public void attachView(BillListView billListView) {
    view = billListView;
  }

  /**
   * Fills purchaser, page number and page size into the caller's request, so the caller's
   * BillListReq carries the filters while this presenter controls paging. On failure a page above
   * 1 is stepped back. For example, a load more from page 2 to 3 that fails leaves pageNum at 2,
   * so the next load more asks for page 3 again. isLoadMore is pageNum > 1, which lets the view
   * tell a first page from a later one.
   */
  private void loadBillList(BillListReq reqData) {
    UserBean user = CacheStore.getCurrentUser();
    if (user == null) {
      return;
    }
    BaseReq<BillListReq> req = new BaseReq<>();
    reqData.setPurchaserID(user.getPurchaserID());
    reqData.setPageNum(pageNum);
    reqData.setPageSize(pageSize);
    req.setData(reqData);
    BillApi.Instance
        .getBillList(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(this::showListLoading)
        .doFinally(this::hideListLoading)
        .subscribe(new ApiObserver<BillListResp>() {
          @Override
          public void onError(UseCaseException error) {
            if (view.isActive()) {
              view.showError(error);
            }
            if (pageNum > 1) {
              pageNum--;
            }
          }

          @Override
          public void onSuccess(BillListResp data) {
            if (view.isActive()) {
              view.showBills(data, pageNum > 1);
            }
          }
        });
  }

  @Override
  public void loadMoreBills(BillListReq req) {
    pageNum++;
    // 上拉加载更多不显示加载框
    showLoading = false;
    loadBillList(req);
  }

  @Override
  public void queryBills(BillListReq req) {
    // A new query starts again from page 1.
    pageNum = 1;
    showLoading = true;
    loadBillList(req);
  }

  @Override
  public void refreshBills(BillListReq req) {
    // 下拉刷新不显示加载框
    pageNum = 1;
    showLoading = false;
    loadBillList(req);
  }

  @Override
  public void exportBills(BillListReq req, boolean isSigned, String email) {
    UserBean user = CacheStore.getCurrentUser();
    if (user == null) {
      return;
    }
    BaseReq<BillExportReq> dataReq = new BaseReq<>();
    BillExportReq data = new BillExportReq();
    data.setFlag(1);
    data.setSign(isSigned ? 2 : 1);
    data.setPurchaserID(user.getPurchaserID());
    data.setStartTime(req.getStartTime());
    data.setEndTime(req.getEndTime());
    data.setShopIDs(req.getShopIDs());
    data.setGroupIDs(req.getGroupIDs());
    data.setSettlementStatus(req.getSettlementStatus());
    data.setEmail(email);
    data.setIsBindEmail(email.length() > 0 ? 1 : 0);
    dataReq.setData(data);
    BillApi.Instance
        .exportBill(dataReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(this::showExportLoading)
        .doFinally(this::hideExportLoading)
        .subscribe(new ApiObserver<ExportResp>() {
          @Override
          public void onError(UseCaseException error) {
            if (!view.isActive()) {
              return;
            }
            // Two error codes get their own handling: the first shows the export limit message and
            // the second a toast. Any other error shows its message.
            if (TextUtils.equals(error.getCode(), "00120112037")) {
              view.showExportLimitError();
            } else if (TextUtils.equals(error.getCode(), "00120112038")) {
              view.showToast("当前没有可导出的数据");
            } else {
              view.showError(error.getMessage());
            }
          }

          @Override
          public void onSuccess(ExportResp data) {
            if (view.isActive()) {
              view.showExportResult(data);
            }
          }
        });
  }

  @Override
  public int getShopPageSize() {
    return shopPageSize;
  }

  @Override
  public int getPageSize() {
    return pageSize;
  }

  @Override
  public void loadMoreShops() {
    shopPageNum++;
    loadShops();
  }

  @Override
  public void loadSupplyers() {
    UserBean user = CacheStore.getCurrentUser();
    if (user == null) {
      return;
    }
    BaseReq<QuotationSupplierReq> dataReq = new BaseReq<>();
    QuotationSupplierReq data = new QuotationSupplierReq();
    data.setPurchaserID(user.getPurchaserID());
    dataReq.setData(data);
    QuotationApi.api.getQuotationSuppliers(dataReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .subscribe(new ApiObserver<QuotationSupplierResp>() {
          @Override
          public void onError(UseCaseException error) {

          }

          @Override
          public void onSuccess(QuotationSupplierResp data) {
            QuotationSupplierResp.GroupListBean all = new QuotationSupplierResp.GroupListBean();
            all.setGroupID("all");
            all.setGroupName("全部");
            data.getGroupList().add(0, all);
            view.showSupplyers(data);
          }
        });
  }

  @Override
  public void loadShops() {
    UserBean user = CacheStore.getCurrentUser();
    if (user == null) {
      return;
    }
    BaseReq<ShopReq> dataReq = new BaseReq<>();
    ShopReq data = new ShopReq();
    data.setPageNum(shopPageNum);
    data.setPageSize(shopPageSize);
    data.setPurchaserID(user.getPurchaserID());
    dataReq.setData(data);
    StaffShopApi.Instance.getShopList(dataReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doFinally(this::hideShopLoading)
        .subscribe(new ApiObserver<List<ShopResp>>() {
          @Override
          public void onError(UseCaseException error) {
            if (shopPageNum > 1) {
              shopPageNum--;
            }
          }

          @Override
          public void onSuccess(List<ShopResp> data) {
            // 第一页前插入"全部"选项
            if (shopPageNum == 1) {
              ShopResp shop = new ShopResp();
              shop.setShopID("all");
              shop.setShopName("全部");
              data.add(0, shop);
            }
            view.showShops(data, shopPageNum > 1);
          }
        });
  }

  /**
   * Used as a doOnSubscribe consumer; the Disposable argument is not read.
   */
  private void showExportLoading(Disposable disposable) throws Exception {
    if (view.isActive() && showLoading) {
      view.showLoading2();
    }
  }

  private void hideExportLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void showListLoading(Disposable disposable) throws Exception {
    if (view.isActive() && showLoading) {
      view.showLoading2();
    }
  }

  private void hideListLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  /**
   * Runs after every shop request through doFinally, whether the request succeeded or failed.
   */
  private void hideShopLoading() throws Exception {
    if (view.isActive()) {
      view.hideShopLoading();
    }
  }
}

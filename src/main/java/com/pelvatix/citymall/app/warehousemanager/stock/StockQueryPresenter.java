/*
 * Drives a stock query screen through the StockQueryView it is attached to: paging through stock
 * lists, exporting stock and loading warehouses. Two paging paths, the purchaser stock list and
 * the stock page query, share pageNum and lastLoadedPage: the refresh, reload and next-page calls
 * set pageNum, and a successful response records it as the last loaded page. attachView must run
 * first, since every path reads the view for IDs and state. Results reach the view only while it
 * reports itself active.
 */
package com.pelvatix.citymall.app.warehousemanager.stock;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvatix.citymall.app.warehousemanager.WarehousePresenter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.ExportFileReq;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryBean;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryReq;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.wigdet.ExportDialogHelper;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class StockQueryPresenter implements Presenter {

  /**
   * Set by attachView and read by every request method, so a view must be attached before any of
   * them runs.
   */
  private StockQueryView view;
  /**
   * 最后一页加载
   */
  private int lastLoadedPage = 1;
  /**
   * 当前页码
   */
  private int pageNum;

  static StockQueryPresenter newInstance() {
    return new StockQueryPresenter();
  }

  /**
   * Builds a search request for one page of 20 rows from the logged-in purchaser, the view's
   * group, house and search name, and the current pageNum; the caller subscribes.
   */
  private Observable<List<StockQueryBean>> queryStockList(UserBean currentUser) {
    BaseReq<StockQueryReq> req = new BaseReq<>();
    StockQueryReq data = new StockQueryReq();
    // 直接设置成当前选中登录用户
    data.setCargoOwnerID(currentUser.getPurchaserID());
    data.setActionType("purchaser_stock_select");
    // 设置当前分组
    data.setGroupID(view.getGroupId());
    // 目前设置为某个具体仓库ID
    data.setHouseID(view.getHouseId());
    data.setPageNum(pageNum);
    data.setPageSize(20);
    data.setName(view.getSearchName());
    req.setData(data);
    return WarehouseApi.service.getStockQueryList(req).compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>());
  }

  private void showLoading(Disposable disposable) throws Exception {
    if (view.isActive()) {
      view.showLoading2();
    }
  }

  private void hideLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  /**
   * showRefresh only decides whether the indicator appears; doFinally hides it whenever the view
   * is active.
   */
  private void showRefreshLoading(boolean showRefresh, Disposable disposable) throws Exception {
    if (showRefresh) {
      view.showLoading2();
    }
  }

  private void hideRefreshLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  /**
   * Sends no request when there is no cached user or the view has no group or house ID. On success
   * lastLoadedPage takes the requested page; on failure it is unchanged, so the next-page call
   * asks for the same page again.
   */
  private void loadPurchaserStockList(boolean showRefresh) {
    UserBean currentUser = CacheStore.getCurrentUser();
    if (currentUser == null){
      return;
    }
    if (TextUtils.isEmpty(view.getGroupId())) {
      return;
    }
    if (TextUtils.isEmpty(view.getHouseId())) {
      return;
    }
    queryStockList(currentUser)
        .doOnSubscribe(disposable -> showRefreshLoading(showRefresh, disposable))
        .doFinally(this::hideRefreshLoading)
        .subscribe(new ApiObserver<List<StockQueryBean>>() {
          @Override
          public void onFailure(UseCaseException exception) {
            if (view.isActive()) {
              view.showToast(exception.getMessage());
            }
          }

          @Override
          public void onSuccess(List<StockQueryBean> stockQueryRespBeans) {
            if (view.isActive()) {
              // After a refresh loads page 1, a next-page call requests page 2; once it succeeds
              // isAppend is true and the following call requests page 3.
              lastLoadedPage = pageNum;
              view.showStockList(stockQueryRespBeans, lastLoadedPage != 1);
            }
          }
        });
  }

  private void showPageLoading(boolean showLoading, Disposable disposable) throws Exception {
    if (showLoading) {
      view.showLoading2();
    }
  }

  private void hidePageLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  /**
   * Same guards and paging bookkeeping as loadPurchaserStockList, but calls the stock query
   * endpoint with no action type or search name and takes rows from the response's list.
   */
  private void loadStockPage(boolean showLoading) {
    UserBean currentUser = CacheStore.getCurrentUser();
    if (currentUser == null) {
      return;
    }
    if (TextUtils.isEmpty(view.getGroupId())) {
      return;
    }
    if (TextUtils.isEmpty(view.getHouseId())) {
      return;
    }

    BaseReq<StockQueryReq> req = new BaseReq<>();
    StockQueryReq data = new StockQueryReq();
    // 目前设置为某个具体仓库ID
    data.setHouseID(view.getHouseId());
    data.setPageNum(pageNum);
    data.setPageSize(20);
    // 设置当前分组
    data.setGroupID(view.getGroupId());
    // 直接设置成当前选中登录用户
    data.setCargoOwnerID(currentUser.getPurchaserID());
    req.setData(data);
    WarehouseApi.service.getStockQuery(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(disposable -> showPageLoading(showLoading, disposable))
        .doFinally(this::hidePageLoading)
        .subscribe(new ApiObserver<StockQueryResp>() {
          @Override
          public void onFailure(UseCaseException exception) {
            if (view.isActive()) {
              view.showToast(exception.getMessage());
            }
          }

          @Override
          public void onSuccess(StockQueryResp stockQueryResp) {
            if (view.isActive()) {
              lastLoadedPage = pageNum;
              view.showStockList(stockQueryResp.getList(), lastLoadedPage != 1);
            }
          }
        });
  }

  /**
   * Uses the stock page query; loadNextPurchaserPage is the matching call for the purchaser list.
   * Both read the shared lastLoadedPage, so 2 gives pageNum 3.
   */
  public void loadNextPage(boolean showLoading) {
    pageNum = lastLoadedPage + 1;
    loadStockPage(showLoading);
  }

  /**
   * Page 1 makes the success handler replace the shown list rather than append to it.
   */
  public void refreshStockList(boolean showLoading) {
    pageNum = 1;
    loadPurchaserStockList(showLoading);
  }

  public void reloadStockPage(boolean showLoading) {
    pageNum = 1;
    loadStockPage(showLoading);
  }

  /**
   * Requests a stock export for the view's group and house. Failures are split by server code: one
   * code opens the email-binding dialog, whose callback reruns this export with the entered email,
   * another shows a no-data toast, and any other shows a failure dialog.
   */
  public void exportStock(String email) {
    UserBean currentUser = CacheStore.getCurrentUser();
    if (currentUser == null) {
      return;
    }
    ExportFileReq building = new ExportFileReq();
    building.setActionType(2);
    // 1 when an email is given, 0 when it is null or empty.
    building.setBindEmail(TextUtils.isEmpty(email) ? 0 : 1);
    building.setEmail(email);
    building.setTypeCode("stock");
    building.setUserID(currentUser.getPurchaserUserID());
    ExportFileReq.Params params = new ExportFileReq.Params();
    ExportFileReq.Stock stock = new ExportFileReq.Stock();
    stock.setCargoOwnerID(currentUser.getPurchaserID());
    stock.setGroupID(view.getGroupId());
    stock.setHouseID(view.getHouseId());
    stock.setPageNum(pageNum);
    stock.setPageSize(20);
    params.setStock(stock);
    building.setParams(params);
    BaseReq<ExportFileReq> ansySubmit = new BaseReq<>();
    ansySubmit.setData(building);

    WarehouseApi.service.exportFile(ansySubmit)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(this::showLoading)
        .doFinally(this::hideLoading)
        .subscribe(new ApiObserver<ExportResp>() {

          private void retryExport(String email) {
            exportStock(email);
          }

          @Override
          public void onFailure(UseCaseException exception) {
            if (!view.isActive()) {
              return;
            }
            if (TextUtils.equals(exception.getCode(), "00120112037")) {
              // These casts require the attached view to be a BaseLoadActivity, which is also an
              // Activity.
              ExportDialogHelper.showEmailBindDialog((BaseLoadActivity) view, this::retryExport);
            } else if (TextUtils.equals(exception.getCode(), "00120112038")) {
              view.showToast("当前没有可导出的数据");
            } else {
              ExportDialogHelper.showExportFailure((Activity) view, exception.getMessage());
            }
          }

          @Override
          public void onSuccess(ExportResp exportResp) {
            if (view.isActive()) {
              ExportDialogHelper.showExportSuccess((Activity) view, exportResp);
            }
          }
        });
  }

  public void loadNextPurchaserPage(boolean showLoading) {
    pageNum = lastLoadedPage + 1;
    loadPurchaserStockList(showLoading);
  }

  @Override
  public void start() {

  }

  /**
   * Must be called before any other method; checkNotNull rejects a null view.
   */
  public void attachView(StockQueryView view) {
    CollectionUtils.checkNotNull(view);
    this.view = view;
  }

  /**
   * Serves the list from the shared cache in WarehousePresenter when it is non-empty, with no
   * request; otherwise it fetches for the cached user, stores the result in that cache on success
   * and passes it to the view.
   */
  public void loadWarehouses(boolean isAppend) {
    if (!CollectionUtils.isEmpty(WarehousePresenter.getWarehouseList())) {
      view.showWarehouseList(WarehousePresenter.getWarehouseList(), isAppend);
      return;
    }
    UserBean currentUser = CacheStore.getCurrentUser();
    if (currentUser == null){
      return;
    }
    WarehousePresenter.fetchWarehouseList(currentUser)
        .doOnSubscribe(this::showWarehouseLoading)
        .doFinally(this::hideWarehouseLoading)
        .subscribe(new ApiObserver<List<WarehouseListResp>>() {
          @Override
          public void onFailure(UseCaseException exception) {
            if (view.isActive()) {
              view.showToast(exception.getMessage());
            }
          }

          @Override
          public void onSuccess(List<WarehouseListResp> warehouseListRespBeans) {
            if (view.isActive()) {
              WarehousePresenter.setWarehouseList(warehouseListRespBeans);
              view.showWarehouseList(warehouseListRespBeans, isAppend);
            }
          }
        });
  }

  private void showWarehouseLoading(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  private void hideWarehouseLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }
}

/*
 * Fetches warehouse groups, product categories and the paged balance list from WarehouseApi for
 * the balance form screen, and starts an export of the view's query to an email address.
 * attachView must come before any other call, because callbacks and requests read the stored view,
 * and start loads the groups. The paged loaders share pageNo: refreshList and reloadFirstPage
 * reset it to firstPage, loadNextPage increments it, and loadBalanceList sends whatever value it
 * holds. Results reach the view only while isActive returns true, so responses that arrive after
 * the screen is gone are dropped.
 */
package com.pelvatix.citymall.app.warehousemanager.balanceform;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseGroupBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehourseBalanceListResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehourseCategory;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.wigdet.ExportDialogHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BalanceFormPresenterImpl implements BalanceFormPresenter {

  /**
   * Page numbering starts at 1. pageNo is the page that the next loadBalanceList request will ask
   * for.
   */
  private int firstPage = 1;
  private int pageNo = firstPage;
  private BalanceFormView balanceFormView;

  public BalanceFormPresenterImpl() {
  }

  public static BalanceFormPresenterImpl newInstance() {
    return new BalanceFormPresenterImpl();
  }

  @Override
  public void attachView(BalanceFormView view) {
    this.balanceFormView = view;
  }

  public void loadWarehouseGroups() {
    // Returns without a request when no user is logged in, so the view gets neither data nor an
    // error.
    if (!UserSession.isLoggedIn()) {
      return;
    }

    UserBean user = CacheStore.getCurrentUser();
    BaseMapReq req = BaseMapReq.newBuilder()
        .put("actionType", "2")
        .put("isSizeLimit", "1")
        .put("name", user.getPurchaserName())
        .put("status", "2")
        .put("purchaserID", user.getPurchaserID())
        .create();

    // DataMapper turns the raw response into the typed payload that the ApiObserver receives in
    // onSuccess.
    WarehouseApi.service
        .getWareHouseGroups(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .subscribe(new ApiObserver<List<WareHouseGroupBean>>() {

          @Override
          public void onFailure(UseCaseException e) {
            if (balanceFormView.isActive()) {
              balanceFormView.showError(e);
            }
          }

          @Override
          public void onSuccess(List<WareHouseGroupBean> data) {
            if (balanceFormView.isActive()) {
              balanceFormView.showWarehouseGroups(data);
            }
          }

        });
  }

  @Override
  public void loadCategories() {
    if (!UserSession.isLoggedIn()) {
      return;
    }

    UserBean user = CacheStore.getCurrentUser();

    // The supplier group ID is read from the view at call time, so the categories follow whatever
    // the view reports then.
    BaseMapReq req = BaseMapReq.newBuilder()
        .put("shipperID", user.getPurchaserID())
        .put("supplierGroupID", balanceFormView.getSupplierGroupId())
        .create();

    WarehouseApi.service
        .getWarehouseCategories(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .subscribe(new ApiObserver<WarehourseCategory>() {
          @Override
          public void onFailure(UseCaseException e) {
            // After showing the error, the presenter asks the view to load categories again.
            if (balanceFormView.isActive()) {
              balanceFormView.showError(e);
              balanceFormView.loadCategories();
            }
          }

          @Override
          public void onSuccess(WarehourseCategory data) {
            if (balanceFormView.isActive()) {
              balanceFormView.showCategories(data.getCategorys());
            }
          }
        });
  }

  @Override
  public void start() {
    loadWarehouseGroups();
  }

  @Override
  public void refreshList() {
    // Resets to the first page and shows the loading indicator. reloadFirstPage loads the same
    // page without the indicator.
    pageNo = firstPage;
    loadBalanceList(true);
  }

  @Override
  public void exportBalance(String email) {
    // isBindEmail is 1 when an email is given and 0 when it is null or empty. reqParams wraps the
    // text of the view's request builder in braces.
    BaseMapReq req = BaseMapReq.newBuilder()
        .put("email", email)
        .put("isBindEmail", String.valueOf(TextUtils.isEmpty(email) ? 0 : 1))
        .put("pv", "111059")
        .put("reqParams", "{" + balanceFormView.getRequestBuilder().toString() + "}")
        .create();
    WarehouseApi.service
        .exportWarehouseData(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(this::showLoadingOnSubscribe)
        .doFinally(this::hideLoadingAfterFinish)
        .subscribe(new ApiObserver<ExportResp>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (balanceFormView.isActive()) {
              // One error code opens an email-binding dialog, whose callback calls exportBalance
              // again with the entered address. A second code shows a no-data toast, and any other
              // error shows the failure dialog with the server message. The casts require the
              // attached view to be an Activity, and for this branch a BaseLoadActivity.
              if ((TextUtils.equals(e.getCode(), "00120112037"))) {
                ExportDialogHelper.showEmailBindDialog((BaseLoadActivity) balanceFormView,
                    this::retryExport);
              } else if (TextUtils.equals(e.getCode(), "00120112038")) {
                balanceFormView.showToast("当前没有可导出的数据");
              } else {
                ExportDialogHelper.showExportFailure((Activity) balanceFormView, e.getMessage());
              }
            }
          }

          private void retryExport(String email) {
            exportBalance(email);
          }

          @Override
          public void onSuccess(ExportResp exportResp) {
            if (balanceFormView.isActive()) {
              ExportDialogHelper.showExportSuccess((Activity) balanceFormView, exportResp);
            }
          }
        });
  }

  /**
   * Used as the doFinally of loadBalanceList. It hides loading only while the view is active.
   */
  private void hideLoadingIfActive() throws Exception {
    if (balanceFormView.isActive()) {
      balanceFormView.hideLoading();
    }
  }

  /**
   * Shows the loading indicator only when show is true, which is the case for refreshList and not
   * for the paging calls.
   */
  private void showLoadingIfRequested(boolean show, Disposable disposable) throws Exception {
    if (show) {
      balanceFormView.showLoading2();
    }
  }

  @Override
  public void loadBalanceList(boolean requestLoading) {
    if (!UserSession.isLoggedIn()) {
      return;
    }

    UserBean user = CacheStore.getCurrentUser();
    // The paging and shipper fields are added to whatever filters the view's builder already
    // holds. Numbers are sent as strings, for example page 2 of size 20 as "2" and "20".
    BaseMapReq request = balanceFormView
        .getRequestBuilder()
        .put("pageNo", String.valueOf(pageNo))
        .put("pageSize", String.valueOf(getPageSize()))
        .put("shipperIDs", user.getPurchaserID())
        .create();

    WarehouseApi.service
        .getWarehouseBalanceList(request)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(d -> showLoadingIfRequested(requestLoading, d))
        .doFinally(this::hideLoadingIfActive)
        .subscribe(new ApiObserver<WarehourseBalanceListResp>() {

          @Override
          public void onFailure(UseCaseException e) {
            if (balanceFormView.isActive()) {
              balanceFormView.showLoadError();
            }
          }

          @Override
          public void onSuccess(WarehourseBalanceListResp data) {
            if (balanceFormView.isActive()) {
              // Only this page's records are passed on. Whether they replace or extend the list is
              // left to the view.
              balanceFormView.showBalanceList(data.getRecords());
            }
          }

          // onError is overridden as well, so errors delivered there also end in showLoadError.
          @Override
          public void onError(Throwable e) {
            if (balanceFormView.isActive()) {
              balanceFormView.showLoadError();
            }
          }
        });
  }

  @Override
  public int getPageSize() {
    // Sent as pageSize with every list request.
    return 20;
  }

  @Override
  public void loadNextPage() {
    // Moves to the next page and loads it without the loading indicator.
    ++pageNo;
    loadBalanceList(false);
  }

  @Override
  public void reloadFirstPage() {
    // Same page reset as refreshList, but without showing the loading indicator.
    pageNo = firstPage;
    loadBalanceList(false);
  }

  @Override
  public int getFirstPage() {
    return firstPage;
  }

  private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
    if (balanceFormView.isActive()) {
      balanceFormView.showLoading2();
    }
  }

  private void hideLoadingAfterFinish() throws Exception {
    if (balanceFormView.isActive()) {
      balanceFormView.hideLoading();
    }
  }

}

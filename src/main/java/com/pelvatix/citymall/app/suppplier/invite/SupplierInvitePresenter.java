/*
 * Loads the supplier application list page by page for the attached view, using the cached current
 * user and the view's search keyword. pageNo is the page being requested and loadedPage is the
 * last page that loaded successfully. refresh asks for page one and loadNextPage for the page
 * after loadedPage. attachView must run before start, which loads page one.
 */
package com.pelvatix.citymall.app.suppplier.invite;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.demand.SupplierListReq;
import com.pelvatix.citymall.bean.demand.SupplierListResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.DemandApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.List;
import lib.common.base.utils.CollectionUtils;

public class SupplierInvitePresenter implements Presenter {

  private int pageNo;
  private int loadedPage = 1;
  private SupplierInviteView view;

  static SupplierInvitePresenter newInstance() {
    return new SupplierInvitePresenter();
  }

  private void loadList(boolean showLoading) {
    UserBean user = CacheStore.getCurrentUser();
    // With no cached user, nothing is requested and no view callback runs.
    if (user == null) {
      return;
    }
    // The page is captured now so the result is tied to the page it asked for; loadedPage changes
    // only on success, so after loadedPage 2 a failed load-more requests page 3 again.
    final int requestedPage = pageNo;
    // The loading dialog is shown on subscribe only when requested, and doFinally hides loading
    // after success, error or disposal.
    fetchSupplierList(user)
        .doOnSubscribe(disposable -> showLoadingIfNeeded(showLoading, disposable))
        .doFinally(this::hideLoading)
        .subscribe(new ApiObserver<List<SupplierListResp>>() {
          @Override
          public void onError(UseCaseException use) {
            if (view.isActive()) {
              view.showToast(use.getMessage());
            }
          }

          @Override
          public void onSuccess(List<SupplierListResp> data) {
            if (view.isActive()) {
              loadedPage = requestedPage;
              // Any page other than 1 is appended in the view; page one replaces the list.
              view.showSupplierList(data, loadedPage != 1);
            }
          }
        });
  }

  private Observable<List<SupplierListResp>> fetchSupplierList(UserBean user) {
    BaseReq<SupplierListReq> req = new BaseReq<>();
    SupplierListReq data = new SupplierListReq();
    // Fixed filters are sent with every request; the page size of 20 is the number the activity
    // compares against to enable load-more.
    data.setActionType("cooperationApplication");
    data.setPageNo(pageNo);
    data.setPageSize(20);
    data.setPurchaserID(user.getPurchaserID());
    // A null keyword means no name filter is applied.
    data.setName(view.getSearchKeyword());
    data.setIgnoreGroupActive(1);
    data.setCooperationActive(2);
    req.setData(data);
    return DemandApi.service
        .getSupplierList(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>());
  }

  private void showLoadingIfNeeded(boolean showLoading, Disposable disposable) throws Exception {
    if (showLoading) {
      view.showLoading2();
    }
  }

  private void hideLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  public void loadNextPage(boolean showLoading) {
    // Based on loadedPage rather than pageNo, so a page whose load failed is not skipped.
    pageNo = loadedPage + 1;
    loadList(showLoading);
  }

  public void refresh(boolean showLoading) {
    pageNo = 1;
    loadList(showLoading);
  }

  public void attachView(SupplierInviteView view) {
    CollectionUtils.checkNotNull(view);
    this.view = view;
  }

  @Override
  public void start() {
    refresh(true);
  }
}

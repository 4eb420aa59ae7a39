/*
 * Runs the supplier keyword search for a SupplierSearchView. attachView must be called first,
 * because searchSupplier uses the view both for the lifecycle that bounds the request and for
 * delivering results. Each call sends one request for the current user's purchaser. It passes the
 * mapped response to showSuppliers, or the error message to showToast, but only while the view is
 * active.
 */
package com.pelvatix.citymall.app.order.search;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.orderSearch.OrderSearchKeywordReq;
import com.pelvatix.citymall.bean.order.orderSearch.OrderSearchKeywordResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.OrderApi;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import lib.common.base.utils.CollectionUtils;

public class SupplierSearchPresenterImpl implements SupplierSearchPresenter {

  public static SupplierSearchPresenterImpl create() {
    return new SupplierSearchPresenterImpl();
  }

  private SupplierSearchView view;

  @Override
  public void searchSupplier(String key){
    DataMapper<OrderSearchKeywordResp> mapper = new DataMapper<>();
    UserBean userBean = CacheStore.getCurrentUser();
    // With no cached user the search is skipped silently, and the view gets no callback.
    if (userBean == null) {
      return;
    }
    BaseReq<OrderSearchKeywordReq> baseReq = new BaseReq<>();
    OrderSearchKeywordReq req = new OrderSearchKeywordReq();
    req.setSearchWords(key);
    req.setSize(20);
    req.setSource(1);
    req.setShopMallID(userBean.getPurchaserID());
    baseReq.setData(req);
    OrderApi.service.searchOrderKeywords(baseReq)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(mapper)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
        .subscribe(new ApiObserver<OrderSearchKeywordResp>() {
          @Override
          public void onFailure(UseCaseException e) {
            // isActive is checked at delivery because the reply may arrive after the view is no
            // longer active.
            if (view.isActive()) {
              view.showToast(e.getMessage());
            }
          }

          @Override
          public void onSuccess(OrderSearchKeywordResp data) {
            if (view.isActive()) {
              view.showSuppliers(data);
            }
          }
        });


  }

  @Override
  public void attachView(SupplierSearchView view) {
    CollectionUtils.checkNotNull(view);
    this.view = view;
  }
}

/*
 * Builds and sends a purchase-list edit request for the current user. Each spec of each given
 * entry becomes one request row, carrying its sort and the delete or sort flag. A loading
 * indicator is shown on subscribe and hidden when the call ends. Results reach the attached view
 * only while it is active. attachView must come before submitEdit, because the view is used
 * without a null check.
 */
package com.pelvatix.citymall.app.purchase.edit;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.purchase.PurchaseEditReq;
import com.pelvatix.citymall.bean.purchase.PurchaseListResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.PurchaseApi;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseEditPresenter implements Presenter {
  private PurchaseEditView view;

  static PurchaseEditPresenter create() {
    return new PurchaseEditPresenter();
  }

  @Override
  public void start() {

  }

  private void showLoading(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  private void hideLoading() throws Exception {
    if (view.isActive()) view.hideLoading();
  }

  public void attachView(PurchaseEditView view) {
    CollectionUtils.checkNotNull(view);
    this.view = view;
  }

  public void submitEdit(List<PurchaseListResp> list, String flag) {
    // An empty list or no cached current user ends the call silently, with no request and no
    // message.
    if (CollectionUtils.isEmpty(list)) return;
    UserBean userBean = CacheStore.getCurrentUser();
    if (userBean == null) return;

    BaseReq<PurchaseEditReq> req = new BaseReq<>();
    PurchaseEditReq editReq = new PurchaseEditReq();
    editReq.setPurchaserID(userBean.getPurchaserID());
    editReq.setPurchaserShopID(userBean.getShopID());
    List<PurchaseEditReq.ListBean> rqList = new ArrayList<>();
    for (PurchaseListResp item : list) {
      // Entries without specs add no rows, so a list made only of such entries still sends a
      // request with an empty row list.
      if (!CollectionUtils.isEmpty(item.getList())) {
        for (ProductBean.SpecsBean specsBean : item.getList()) {
          PurchaseEditReq.ListBean listBean = new PurchaseEditReq.ListBean();
          // For a delete, the sort is whatever the spec already holds, since only the save path
          // renumbers.
          listBean.setSort(String.valueOf(specsBean.getSort()));
          listBean.setId(specsBean.getId());
          listBean.setFlag(flag);
          rqList.add(listBean);
        }
      }
    }
    editReq.setList(rqList);
    req.setData(editReq);
    PurchaseApi.api.editPurchase(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(this::showLoading)
        .doFinally(this::hideLoading)
        .subscribe(new ApiObserver<Object>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showToast(e.getMessage());
            }
          }

          @Override
          public void onSuccess(Object data) {
            if (view.isActive()) {
              view.onEditSuccess();
            }
          }
        });

  }
}

/*
 * Sends supplier requests for a group and turns each outcome into calls on the attached view. Each
 * public method builds a BaseReq around one payload and runs it through RxSchedulers. It shows the
 * loading state on subscribe and hides it in doFinally, then reports failures as toasts and
 * successes as view state changes. attachView must run before any request, since every callback
 * and helper reads the view field. The three write operations read the cached current user first
 * and send nothing when none is cached.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info.basic;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.login.GroupParameReq;
import com.pelvatix.citymall.bean.supplier.SupplierDelReq;
import com.pelvatix.citymall.bean.supplier.SupplierEditReq;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.LoginApi;
import com.pelvatix.citymall.api.SupplierApi;
import com.pelvatix.citymall.cache.CacheStore;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class BasicInfoPresenterImpl implements BasicInfoPresenter {
  /**
   * Set only by attachView; callbacks check isActive before touching the UI, but showLoading2 is
   * called unchecked when a request subscribes.
   */
  private BasicInfoView view;

  public static BasicInfoPresenterImpl newInstance() {
    return new BasicInfoPresenterImpl();
  }

  /**
   * The unused Disposable parameter and the throws clause let this method serve as RxJava's
   * doOnSubscribe consumer; the three other show helpers follow the same shape.
   */
  private void showQueryLoading(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  /**
   * Runs from doFinally after success, failure or disposal, so the loading state is cleared on
   * every path while the view is still active.
   */
  private void hideQueryLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void showDeleteLoading(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  private void hideDeleteLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void showReviseLoading(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  private void hideReviseLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  private void showRefuseLoading(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  private void hideRefuseLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  @Override
  public void attachView(BasicInfoView view) {
    CollectionUtils.checkNotNull(view);
    this.view = view;
  }

  @Override
  public void start() {

  }

  @Override
  public void queryGroupParams(String id) {
    BaseReq<GroupParameReq> request = new BaseReq<>();
    GroupParameReq data = new GroupParameReq();
    // Fixed codes; only the group id varies between calls.
    data.setFlag("1");
    data.setParameTypes("6");
    data.setGroupID(id);
    request.setData(data);

    LoginApi.Instance.getGroupParameters(request)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(this::showQueryLoading)
        .doFinally(this::hideQueryLoading)
        .subscribe(new ApiObserver<List<GroupParams>>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showToast(e.getMessage());
            }
          }

          @Override
          public void onSuccess(List<GroupParams> paramList) {
            if (view.isActive()) {
              // An empty list leaves the view unchanged; otherwise only the first entry decides
              // the state, e.g. a parameValue of 2 shows the formal state and 1 or any other value
              // shows the pending state.
              if (!CollectionUtils.isEmpty(paramList)) {
                if (paramList.get(0).getParameValue() == 2) {
                  view.showFormalState();
                } else {
                  view.showPendingState();
                }
              }
            }
          }
        });
  }

  @Override
  public void deleteSupplier(String gid) {
    UserBean userBean = CacheStore.getCurrentUser();
    // No cached user means no purchaser id to send, so the call returns without showing loading or
    // notifying the view.
    if (userBean == null) {
      return;
    }

    BaseReq<SupplierDelReq> request = new BaseReq<>();
    SupplierDelReq data = new SupplierDelReq();
    data.setPurchaserID(userBean.getPurchaserID());
    data.setGroupID(gid);
    request.setData(data);

    // The response passes through DataMapper before reaching the observer, which only needs to
    // know that the call succeeded.
    SupplierApi.Instance.deleteSupplier(request)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(this::showDeleteLoading)
        .doFinally(this::hideDeleteLoading)
        .subscribe(new ApiObserver<Object>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showToast(e.getMessage());
            }
          }

          @Override
          public void onSuccess(Object object) {
            if (view.isActive()) {
              view.onOperationSuccess();
            }
          }
        });
  }

  @Override
  public void reviseSupplier(String gid, String name) {
    UserBean userBean = CacheStore.getCurrentUser();
    if (userBean == null) {
      return;
    }

    BaseReq<SupplierEditReq> request = new BaseReq<>();
    SupplierEditReq data = new SupplierEditReq();
    // Revalidation goes through createSupplier with the purchaser's name and the new group name,
    // unlike refuse, which goes through updateSupplier with a reply.
    data.setActionType("revalidation");
    data.setPurchaserID(userBean.getPurchaserID());
    data.setPurchaserName(userBean.getPurchaserName());
    data.setOriginator(0);
    data.setGroupID(gid);
    data.setGroupName(name);
    request.setData(data);

    // No DataMapper step here, so the observer receives the whole BaseResp and checks isSuccess
    // itself.
    SupplierApi.Instance.createSupplier(request)
        .compose(RxSchedulers.applySchedulersOnly())
        .doOnSubscribe(this::showReviseLoading)
        .doFinally(this::hideReviseLoading)
        .subscribe(new ApiObserver<BaseResp<Object>>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showToast(e.getMessage());
            }
          }

          @Override
          public void onSuccess(BaseResp<Object> response) {
            if (view.isActive()) {
              // The server message is shown whether or not the request succeeded; the view is told
              // of success only when isSuccess is true.
              view.showToast(response.getMessage());
              if (response.isSuccess()) {
                view.onOperationSuccess();
              }
            }
          }
        });
  }

  @Override
  public void refuseSupplier(String gid, String reply) {
    UserBean userBean = CacheStore.getCurrentUser();
    if (userBean == null) {
      return;
    }

    BaseReq<SupplierEditReq> request = new BaseReq<>();
    SupplierEditReq data = new SupplierEditReq();
    // Carries the refusal reply text instead of a group name; the purchaser name is not set on
    // this request.
    data.setActionType("refuse");
    data.setPurchaserID(userBean.getPurchaserID());
    data.setOriginator(0);
    data.setGroupID(gid);
    data.setReply(reply);
    request.setData(data);

    SupplierApi.Instance.updateSupplier(request)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(this::showRefuseLoading)
        .doFinally(this::hideRefuseLoading)
        .subscribe(new ApiObserver<Object>() {
          @Override
          public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showToast(e.getMessage());
            }
          }

          @Override
          public void onSuccess(Object object) {
            if (view.isActive()) {
              view.onOperationSuccess();
            }
          }
        });
  }
}

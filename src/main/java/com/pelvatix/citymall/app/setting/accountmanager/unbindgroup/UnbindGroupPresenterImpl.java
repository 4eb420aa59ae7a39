/*
 * Runs the unbind-group screen's two account actions against the cached current user and reports
 * the results to the attached view. Both methods return early when no user is cached. Both result
 * callbacks touch the view only while it is active. attachView must be called first, because every
 * method reads the stored view.
 */
package com.pelvatix.citymall.app.setting.accountmanager.unbindgroup;

import com.pelvatix.citymall.app.setting.SettingPresenterImpl;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.account.UnbindGroupReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.AccountApi;

import io.reactivex.disposables.Disposable;

public class UnbindGroupPresenterImpl implements UnbindGroupPresenter {

  private UnbindGroupView view;

  @Override public void attachView(UnbindGroupView view) {
    this.view = view;
  }

  /**
   * The parameter and the throws clause match the callback types of doOnSubscribe and doFinally,
   * so both helpers can be passed as method references.
   */
  private void showLoading(Disposable disposable) throws Exception {
    view.showLoading2();
  }

  private void hideLoading() throws Exception {
    if (view.isActive()) {
      view.hideLoading();
    }
  }

  public void logout() {
    UserBean user = CacheStore.getCurrentUser();
    if (user == null) {
      return;
    }

    // The logout stream is subscribed exactly as SettingPresenterImpl returns it; no scheduler or
    // loading indicator is added here.
    SettingPresenterImpl.requestLogout(user)
        .subscribe(new ApiObserver<Object>() {
          @Override public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showToast(e.getMessage());
            }
          }

          @Override public void onSuccess(Object response) {
            if (view.isActive()) {
              view.onLogout();
            }
          }
        });
  }

  @Override public void unbindGroup() {
    UserBean user = CacheStore.getCurrentUser();
    if (user == null) {
      return;
    }

    BaseReq<UnbindGroupReq> request = new BaseReq<>();

    UnbindGroupReq data = new UnbindGroupReq();
    data.setGroupID(user.getPurchaserID());
    data.setGrouptype(0);
    data.setOriginLoginPhone(user.getLoginPhone());
    // The code is read from the view at call time, so it reflects what the user has typed so far.
    data.setOriginVeriCode(view.getVerifyCode());

    request.setData(data);

    // The loader shows on subscription and hides after success, error or disposal. The response
    // passes through DataMapper before it reaches the observer.
    AccountApi.Instance.unbindGroup(request)
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .doOnSubscribe(this::showLoading)
        .doFinally(this::hideLoading)
        .subscribe(new ApiObserver<Object>() {
          @Override public void onFailure(UseCaseException e) {
            if (view.isActive()) {
              view.showToast(e.getMessage());
            }
          }

          @Override public void onSuccess(Object response) {
            if (view.isActive()) {
              view.onUnbindSuccess();
            }
          }
        });
  }

}

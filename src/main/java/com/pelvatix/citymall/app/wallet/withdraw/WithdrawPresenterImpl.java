/*
 * Submits a withdrawal for the cached current user. submitWithdraw takes the settle unit ID and
 * amount from the attached view, wraps them in a BaseReq and calls the wallet API, showing loading
 * on subscribe and hiding it when the stream ends. The hide, the error and the success reach the
 * view only while it reports itself active. attachView must run first, since every step uses
 * mView.
 */
package com.pelvatix.citymall.app.wallet.withdraw;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.wallet.WithdrawReq;
import com.pelvatix.citymall.bean.wallet.WithdrawResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WalletApi;

import io.reactivex.disposables.Disposable;

public class WithdrawPresenterImpl implements WithdrawPresenter {

  private WithdrawView mView;

  public static WithdrawPresenterImpl newInstance() {
    return new WithdrawPresenterImpl();
  }

  @Override
  public void attachView(WithdrawView view) {
    mView = view;
  }

  @Override
  public void submitWithdraw() {
    UserBean mUser = CacheStore.getCurrentUser();
    // With no cached user the call returns at once, so no loading, request or error is shown.
    if (mUser == null) {
      return;
    }
    WithdrawReq bean = new WithdrawReq();
    // The group ID sent is the user's purchaser ID; the amount goes on as the view's string,
    // unparsed.
    bean.setGroupID(mUser.getPurchaserID());
    bean.setSettleUnitID(mView.getSettleUnitId());
    bean.setTransAmount(mView.getAmount());

    BaseReq<WithdrawReq> req = new BaseReq<>();
    req.setData(bean);

    // doFinally runs after success, error or disposal, pairing each hide with the show from
    // doOnSubscribe.
    WalletApi.service.withdraw(req)
        .compose(RxSchedulers.applySchedulersOnly())
        .doOnSubscribe(this::showLoadingOnSubscribe)
        .doFinally(this::hideLoadingOnFinally)
        .map(new DataMapper<>())
        .subscribe(new ApiObserver<WithdrawResp>() {
          @Override
          public void onError(UseCaseException e) {
            if (mView.isActive()) {
              mView.showError(e);
            }
          }

          @Override
          public void onSuccess(WithdrawResp resp) {
            if (mView.isActive()) {
              mView.onWithdrawSuccess();
            }
          }
        });
  }

  private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
    mView.showLoading2();
  }

  private void hideLoadingOnFinally() throws Exception {
    if (mView.isActive()) {
      mView.hideLoading();
    }
  }
}

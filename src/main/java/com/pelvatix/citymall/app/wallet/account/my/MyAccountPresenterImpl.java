/*
 * Loads the current user's wallet info and hands it to the attached MyAccountView. loadWalletInfo
 * reads the cached user, requests wallet info by the user's purchaser ID and maps the response
 * with DataMapper. It routes success or failure to the view, but only while the view is active.
 */
package com.pelvatix.citymall.app.wallet.account.my;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.wallet.WalletInfo;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WalletApi;

public class MyAccountPresenterImpl implements MyAccountPresenter {

  /**
   * Set by attachView; loadWalletInfo dereferences it in its callbacks, so attachView must be
   * called first.
   */
  private MyAccountView view;

  static MyAccountPresenterImpl newInstance() {
    return new MyAccountPresenterImpl();
  }

  @Override
  public void attachView(MyAccountView view) {
    this.view = view;
  }

  @Override
  public void loadWalletInfo() {
    UserBean currentUser = CacheStore.getCurrentUser();
    // With no cached user, nothing is requested and the view receives no callback.
    if (currentUser == null) {
      return;
    }
    WalletApi.service
        .getWalletInfo(BaseMapReq.newBuilder().put("groupID", currentUser.getPurchaserID()).create())
        .compose(RxSchedulers.applySchedulersOnly())
        .map(new DataMapper<>())
        .subscribe(new ApiObserver<WalletInfo>() {
          @Override
          public void onFailure(UseCaseException e) {
            // The reply arrives asynchronously, so the view is checked for activity before it is
            // updated.
            if (view.isActive()) {
              view.showError(e);
            }
          }

          @Override
          public void onSuccess(WalletInfo walletInfo) {
            if (view.isActive()) {
              view.showWalletInfo(walletInfo);
            }
          }
        });
  }
}

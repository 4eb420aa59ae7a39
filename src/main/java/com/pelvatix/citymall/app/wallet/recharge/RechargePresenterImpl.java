/*
 * Builds and sends a wallet recharge request for the current user and hands the result back to the
 * attached view. submitRecharge reads the amount and settle unit id from the view. It fills the
 * request with the cached user's purchaser id and name, the device IP and a fixed redirect marker,
 * then calls the wallet API. Loading is shown on subscribe and hidden when the call ends, and
 * results reach the view only while it is active.
 */
package com.pelvatix.citymall.app.wallet.recharge;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.wallet.RechargeReq;
import com.pelvatix.citymall.bean.wallet.RechargeResp;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WalletApi;
import com.pelvatix.citymall.common.DensityUtils;
import com.pelvatix.citymall.cache.CacheStore;

import io.reactivex.disposables.Disposable;

public class RechargePresenterImpl implements RechargePresenter {
    /**
     * Set by attachView; submitRecharge dereferences it, so attachView must come first.
     */
    private RechargeView view;

    static RechargePresenterImpl newInstance() {
        return new RechargePresenterImpl();
    }

    @Override
    public void attachView(RechargeView view) {
        this.view = view;
    }

    @Override
    public void submitRecharge() {
        UserBean user = CacheStore.getCurrentUser();
        // With no cached user nothing is sent and the view gets no callback, so no loading
        // indicator appears.
        if (user == null)
            return;
        RechargeReq rechargeReq = new RechargeReq();
        rechargeReq.setGroupID(user.getPurchaserID());
        // The activity's web view watches requested URLs for this string to know the payment page
        // has finished.
        rechargeReq.setRedirectUrl("22cityRecharge");
        rechargeReq.setTransAmount(view.getAmount());
        rechargeReq.setGroupName(user.getPurchaserName());
        rechargeReq.setTerminalIp(DensityUtils.getIpAddress());
        rechargeReq.setSettleUnitID(view.getSettleUnitId());
        BaseReq<RechargeReq> param = new BaseReq<>();
        param.setData(rechargeReq);

        WalletApi.service.recharge(param)
                .compose(RxSchedulers.applySchedulersOnly())
                    .doOnSubscribe(this::showLoadingOnSubscribe)
                    .doFinally(this::hideLoadingOnFinally)
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<RechargeResp>() {
                    @Override
                    public void onFailure(UseCaseException exception) {
                        // Skipping inactive views avoids touching an activity that has gone away
                        // during the request.
                        if (view.isActive())
                            view.showError(exception);
                    }

                    @Override
                    public void onSuccess(RechargeResp rechargeParamResp) {
                        if (view.isActive())
                            view.showRechargeInfo(rechargeParamResp);
                    }
                });
    }

    private void showLoadingOnSubscribe(Disposable d) throws Exception {
        view.showLoading2();
    }

    private void hideLoadingOnFinally() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }
}

/*
 * Sends a single deposit return request for the attached view and reports the outcome back to it.
 * submitRefund stamps the cached user's purchaser and shop onto the item and wraps it in a
 * one-element list inside the request envelope. It then subscribes to the API call, showing the
 * loading state on subscribe and hiding it when the call ends. attachView must be called first,
 * since every callback reads view.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.ReturnDeposit;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.depositmanager.DepositManagerListResp;
import com.pelvatix.citymall.bean.depositmanager.ReturnDepositReq;
import com.pelvatix.citymall.bean.depositmanager.ReturnDepositResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.DepositManagerApi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ReturnDepositPresenterImpl implements ReturnDepositPresenter {

    private ReturnDepositView view;

    static ReturnDepositPresenterImpl create() {
        return new ReturnDepositPresenterImpl();
    }

    @Override
    public void submitRefund(DepositManagerListResp.RecordsBean.DepositListBean depositItem) {
        UserBean userBean = CacheStore.getCurrentUser();
        // With no cached user, nothing is sent and the view gets no loading state or callback.
        if (userBean == null) return;
        // These setters change the caller's item in place.
        depositItem.setPurchaserID(userBean.getPurchaserID());
        depositItem.setPurchaserShopID(userBean.getShopID());
        depositItem.setPurchaserShopName(userBean.getShop().getShopName());
        List<DepositManagerListResp.RecordsBean.DepositListBean> depositListBeans = new ArrayList<>();
        depositListBeans.add(depositItem);
        ReturnDepositReq req = new ReturnDepositReq();
        req.setRefundBillManagerSubmits(depositListBeans);
        BaseReq<ReturnDepositReq> baseReq = new BaseReq<>();
        baseReq.setData(req);
        DepositManagerApi.service.returnDeposit(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<ReturnDepositResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // isActive is checked so results arriving after the screen is gone do not
                        // touch it.
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ReturnDepositResp resp) {
                        if (view.isActive()) {
                            view.onSubmitSucceeded(resp);
                        }
                    }
                });
    }

    @Override
    public void attachView(ReturnDepositView view) {
        this.view = (view);
    }

    private void showLoading(Disposable disposable) throws Exception {
        if (this.view.isActive()) {
            this.view.showLoading2();
        }
    }

    private void hideLoading() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }
}

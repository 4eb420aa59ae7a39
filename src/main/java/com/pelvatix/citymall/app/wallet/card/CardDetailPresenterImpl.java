/*
 * Fetches the supplier phone for the card's group and hands it to the attached view. The group id
 * comes from the view at request time. Loading is shown on subscribe and hidden when the request
 * ends, whether it succeeds or fails.
 */
package com.pelvatix.citymall.app.wallet.card;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.wallet.SupplyPhoneResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WalletApi;

import io.reactivex.disposables.Disposable;

public class CardDetailPresenterImpl implements CardDetailPresenter {

    private CardDetailView view;

    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    public static CardDetailPresenterImpl newInstance() {
        return new CardDetailPresenterImpl();
    }

    @Override
    public void attachView(CardDetailView view) {
        this.view = view;
    }

    @Override
    public void fetchSupplyPhone() {
        // The request body is a map with the action code "getPhone" and the view's group id, read
        // at the moment of the call.
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("actionCode", "getPhone")
                .put("groupID", view.getGroupId())
                .create();
        WalletApi.service.getSupplyPhone(req)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<SupplyPhoneResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // Errors are shown only while the view is active, and nothing is retried.
                        if (view.isActive()) view.showError(e);
                    }

                    @Override
                    public void onSuccess(SupplyPhoneResp supplyPhoneResp) {
                        if (view.isActive()) view.showSupplyPhone(supplyPhoneResp);
                    }
                });
    }
}

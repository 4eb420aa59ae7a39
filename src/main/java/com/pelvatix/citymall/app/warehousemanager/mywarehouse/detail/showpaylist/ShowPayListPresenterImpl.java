/*
 * Loads the pay list screen's data in two chained requests: a payment is created first, and its
 * reply then triggers the settlement lookup. The settlement result goes to ShowPayListView
 * together with the payment reply. The payment reply is kept in a field between the two steps. A
 * single loading indicator covers the whole chain, and AutoDispose ties the subscription to the
 * view's lifecycle. attachView must be called before loadSettlement.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.showpaylist;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.paymanage.PayResp;
import com.pelvatix.citymall.bean.paymanage.SettlementBean;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.PaymentApi;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ShowPayListPresenterImpl implements ShowPayListPresenter {
    private ShowPayListView view;
    /**
     * Written by fetchSettlement when the payment reply arrives, then read in onSuccess so both
     * results reach the view together.
     */
    private PayResp payResp;

    public static ShowPayListPresenterImpl newInstance() {
        return new ShowPayListPresenterImpl();
    }

    @Override
    public void attachView(ShowPayListView view) {
        this.view = view;
    }

    private Observable<SettlementBean> fetchSettlement(PayResp payResp) {
        this.payResp = payResp;
        // groupType is "0" in group mode and "1" otherwise. The supplyID is taken from the view's
        // group id at the moment the first reply arrives.
        BaseMapReq mapReq = BaseMapReq.newBuilder().put("supplyID", view.getGroupId()).put("groupType", view.isGroupMode() ? "0" : "1").create();
        // The settlement call starts only inside flatMap, after createPayment has succeeded. A
        // failed payment request skips it and goes straight to onFailure.
        return PaymentApi.service.getSettlement(mapReq).compose(RxSchedulers.applySchedulersOnly()).map(new DataMapper<>());
    }

    /* Loads the pay info first, then the settlement of the current group. */
    @Override
    public void loadSettlement() {
        ((ObservableSubscribeProxy) PaymentApi.service.createPayment(BaseMapReq.newBuilder().create()).compose(RxSchedulers.applySchedulersOnly()).map(new DataMapper<>()).flatMap(payResp -> fetchSettlement(payResp)).doOnSubscribe(this::showLoading).doFinally(this::dismissLoading).as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner()))))
                .subscribe(new ApiObserver<SettlementBean>() {
                    @Override
                    public void onFailure(UseCaseException exception) {
                        view.showError(exception);
                    }

                    @Override
                    public void onSuccess(SettlementBean settlem) {
                        // payResp is the field set during flatMap, so it always belongs to this
                        // same chain.
                        view.showPayResult(payResp, settlem);
                    }
                });
    }

    private void showLoading(Disposable disposable) {
        view.showLoading2();
    }

    private void dismissLoading() {
        // Unlike the shop detail presenter, this hides the indicator without checking whether the
        // view is still active.
        view.hideLoading();
    }

}

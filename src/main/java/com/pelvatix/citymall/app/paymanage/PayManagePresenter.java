/*
 * Loads payment records and then settlement info from PaymentApi into an attached PayManageView,
 * and offers a static call that reports a pay status. attachView must run before start() or
 * loadSettlement(), since both chains read view for loading and lifecycle binding. Both chains end
 * in SettlementObserver, so a failure in either request ends in showError then onSettlementFailed.
 */
package com.pelvatix.citymall.app.paymanage;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.paymanage.PayResp;
import com.pelvatix.citymall.bean.paymanage.SettlementBean;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.ResultWrapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.PaymentApi;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import lib.common.base.utils.CollectionUtils;

public class PayManagePresenter implements Presenter {
    /**
     * Set only by attachView, which rejects null.
     */
    private PayManageView view;

    static PayManagePresenter newInstance() {
        return new PayManagePresenter();
    }

    public void attachView(PayManageView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        loadPayRecords();
    }

    /**
     * 获取结算信息
     */
    private Observable<SettlementBean> fetchSettlement() {
        // Uses the purchaser id from UserSession and a fixed groupType "0"; DataMapper unwraps the
        // reply into a SettlementBean, and callers add loading hooks and subscribe.
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("supplyID", UserSession.getPurchaserId())
                .put("groupType", "0")
                .create();
        return PaymentApi.service
                .getSettlement(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<SettlementBean>());
    }

    /**
     * 获取结算信息
     */
    public void loadSettlement() {
        // doFinally hides loading after success, error or disposal; AutoDispose disposes the
        // request at the lifecycle owner's matching event.
        fetchSettlement()
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(this::hideLoadingOnFinally)
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new SettlementObserver());
    }

    private void showLoadingOnSubscribe(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoadingOnFinally() throws Exception {
        view.hideLoading();
    }

    /**
     * Shared by both load chains; success only hands the bean to the view.
     */
    private class SettlementObserver extends ApiObserver<SettlementBean> {
        @Override
        public void onError(UseCaseException exception) {
            view.showError(exception);
            view.onSettlementFailed();
        }

        @Override
        public void onSuccess(SettlementBean settlement) {
            view.showSettlement(settlement);
        }
    }

    /**
     * 获取支付记录，之后再获取结算信息
     */
    public void loadPayRecords() {
        ((ObservableSubscribeProxy) PaymentApi.service
                .createPayment(BaseMapReq.newBuilder().create())
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<PayResp>())
                .flatMap(this::handlePayRecords)
                .doOnSubscribe(this::showLoadingOnStart)
                .doFinally(this::hideLoadingOnError)
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner()))))
                .subscribe(new SettlementObserver());
    }

    /**
     * Runs inside flatMap, so settlement is requested only after the record request succeeds; if
     * it fails, neither showPayRecords nor the settlement call happens.
     */
    private ObservableSource<SettlementBean> handlePayRecords(PayResp resp) throws Exception {
        view.showPayRecords(resp.getRecords());
        return fetchSettlement();
    }

    private void showLoadingOnStart(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Used in doFinally, so it also runs after success or disposal, giving one loading indicator
     * for the whole two-step chain.
     */
    private void hideLoadingOnError() throws Exception {
        view.hideLoading();
    }

    /**
     * 上传指定支付状态，没有当前用户时不提交
     *
     * @param payType  支付类型
     * @param status   状态
     * @param observer 回调
     */
    public static void submitPayStatus(String payType, String status, ActivityObserver<ResultWrapper<Object>> observer) {
        // Without a current user no request is made and the observer gets no callback.
        if (CacheStore.getCurrentUser() == null) {
            return;
        }
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("actionType", "1")
                .put("groupType", "0")
                .put("payType", payType)
                .put("status", status)
                .put("supplierID", UserSession.getPurchaserId())
                .create();
        // Unlike the load chains, not bound to a lifecycle; the observer goes both to the
        // transformer and to subscribe.
        PaymentApi.service.confirmPayment(req)
                .compose(RxSchedulers.applyWithMessageResult(observer))
                .subscribe(observer);
    }
}

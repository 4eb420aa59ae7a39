/*
 * Requests the negotiation history for one refund bill and hands the reply to the attached view.
 * Unlike the entry presenter, it sends the request without checking for a cached user. Instances
 * come only from newInstance. attachView must run before requestNegotiationHistory, because the
 * loading and result callbacks all read the view field.
 */
package com.pelvatix.citymall.app.order.afterSales.negotiationHistory;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.order.negotiationHistory.NegotiationHistoryReq;
import com.pelvatix.citymall.bean.order.negotiationHistory.NegotiationHistoryResp;
import com.pelvatix.citymall.api.OrderApi;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;

import io.reactivex.disposables.Disposable;
import lib.common.base.utils.CollectionUtils;

public class NegotiationHistoryPresenterImpl implements NegotiationHistoryPresenter {

    private NegotiationHistoryView view;

    /**
     * Runs on subscribe and shows loading without checking isActive.
     */
    private void showLoading(Disposable d) throws Exception {
        view.showLoading2();
    }

    /**
     * Runs after success, error or disposal, and hides loading only on an active view.
     */
    private void hideLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    private NegotiationHistoryPresenterImpl() {
    }

    public static NegotiationHistoryPresenterImpl newInstance() {
        return new NegotiationHistoryPresenterImpl();
    }

    @Override
    public void requestNegotiationHistory(String refundBillId, String subBillId) {
        BaseReq<NegotiationHistoryReq> req = new BaseReq<>();
        NegotiationHistoryReq data = new NegotiationHistoryReq();
        data.setRefundBillID(refundBillId);
        data.setSubBillID(subBillId);
        req.setData(data);

        // DataMapper unwraps the reply before ApiObserver sees it. Errors become a toast and
        // results go to showHistory, each only while the view is active.
        OrderApi.service.getNegotiationHistory(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<NegotiationHistoryResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(NegotiationHistoryResp resp) {
                        if (view.isActive()) view.showHistory(resp);
                    }
                });
    }

    @Override
    public void attachView(NegotiationHistoryView view) {
        // Rejects a null view so that the callbacks can dereference it.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }
}

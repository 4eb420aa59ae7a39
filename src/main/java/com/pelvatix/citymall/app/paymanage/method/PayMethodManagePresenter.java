/*
 * Saves the supplier's chosen payment method and type through the payment service and reports the
 * outcome to a PayMethodManageView. setView must be called first, because updatePayMethod reads
 * the view for its lifecycle owner and for every callback. The request shows the loading indicator
 * on subscribe and hides it when the stream ends, whether it succeeds or fails. It is also
 * disposed automatically along with the view's lifecycle.
 */
package com.pelvatix.citymall.app.paymanage.method;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.PaymentApi;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.disposables.Disposable;
import lib.common.base.utils.CollectionUtils;

public class PayMethodManagePresenter implements Presenter {

    private PayMethodManageView view;

    static PayMethodManagePresenter newInstance() {
        return new PayMethodManagePresenter();
    }

    public void setView(PayMethodManageView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }


    public void updatePayMethod(String payType, String payMethod) {

        // groupType is always sent as the string "0", and supplyID is taken from the current
        // session's purchaser id rather than from the caller.
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("groupType", "0")
                .put("payMethod", payMethod)
                .put("payType", payType)
                .put("supplyID", UserSession.getPurchaserId()).create();

        ((ObservableSubscribeProxy) PaymentApi.service.savePayMethods(req)

                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))

        ).subscribe(new ApiObserver<Object>() {
            @Override
            public void onFailure(UseCaseException e) {
                view.showError(e);
            }

            @Override
            public void onSuccess(Object data) {
                view.onSaveSuccess();
            }
        });


    }


    /**
     * Its parameter exists only to match the consumer signature that doOnSubscribe expects.
     */
    private void showLoading(Disposable d) throws Exception {
        view.showLoading2();
    }

    /**
     * Runs from doFinally, so it fires after success, failure or disposal alike.
     */
    private void hideLoading() throws Exception {
        view.hideLoading();
    }


}

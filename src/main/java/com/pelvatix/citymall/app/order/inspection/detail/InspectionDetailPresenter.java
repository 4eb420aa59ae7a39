/*
 * Loads one inspection record for an attached view. attachView must run before loadDetail, since
 * the request reads the id from the view and every callback calls back into it. The call shows
 * loading on subscribe, hides it when the stream ends, and hands either the record or the error to
 * the view.
 */
package com.pelvatix.citymall.app.order.inspection.detail;

import com.pelvatix.citymall.app.order.t.InspectionDetailView;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.order.inspection.InspectionDetailResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.OrderApi;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

public class InspectionDetailPresenter implements
        com.pelvatix.citymall.app.order.t.InspectionDetailPresenter {

    public static InspectionDetailPresenter newInstance() {
        return new InspectionDetailPresenter();
    }

    private InspectionDetailView view;

    @Override
    public void loadDetail() {
        // The request body carries a single "id" entry taken from the view's getId.
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("id", view.getId())
                .create();
        // The subscription is scoped through AutoDispose to the view's lifecycle owner, so it is
        // disposed at the matching lifecycle end event.
        OrderApi.service.getInspectionDetail(req)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(this::onSubscribe)
                .doFinally(this::onFinally)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<InspectionDetailResp>() {

                    @Override
                    public void onError(UseCaseException ex) {
                        view.showError(ex);
                    }

                    @Override
                    public void onSuccess(InspectionDetailResp data) {
                        view.showDetail(data);
                    }
                });
    }

    @Override
    public void attachView(InspectionDetailView view) {
        this.view = view;
    }


    /**
     * Runs through doFinally, so loading is hidden after success, error or disposal alike.
     */
    private void onFinally() throws Exception {
        view.hideLoading();
    }

    private void onSubscribe(Disposable d) throws Exception {
        view.showLoading2();
    }
}

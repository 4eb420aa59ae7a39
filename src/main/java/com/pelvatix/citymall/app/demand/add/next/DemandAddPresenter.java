/*
 * Presenter for the demand form: createDemand and updateDemand wrap the request in a BaseReq, call
 * the demand API and unwrap the response with DataMapper. Both show a loading indicator on
 * subscribe, hide it when the stream ends, then report success or show the error message as a
 * toast. uploadImage hands a file path to ImageUploader and routes the returned URL to the view by
 * a target code. attachView must be called first, since every path dereferences the view.
 */
package com.pelvatix.citymall.app.demand.add.next;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.demand.DemandAddReq;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.DemandApi;
import com.pelvatix.citymall.api2.ImageUploader;

import lib.common.base.utils.CollectionUtils;

public class DemandAddPresenter implements Presenter {
    private DemandAddView view;

    private void hideCreateLoading() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    private void showUpdateLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        this.view.showLoading2();
    }

    private void hideUpdateLoading() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    /**
     * Target 1 adds the URL to the main image strip and target 2 to the current demand block; any
     * other value drops it.
     */
    private void handleDemandResult(int i, String str) {
        if (i == 1) {
            this.view.addImage(str);
        } else if (i == 2) {
            this.view.setDemandContent(str);
        }
    }

    private void showCreateLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        this.view.showLoading2();
    }

    static DemandAddPresenter newInstance() {
        return new DemandAddPresenter();
    }

    public void createDemand(DemandAddReq demandAddReq) {
        BaseReq<DemandAddReq> baseReq = new BaseReq<>();
        baseReq.setData(demandAddReq);
        // saveDemand is the endpoint for new demands; doFinally runs after success, error or
        // disposal, so an active view's loading indicator is hidden in each case.
        DemandApi.service.saveDemand(baseReq).compose(RxSchedulers.applySchedulersOnly()).map(new DataMapper<>())
                .doOnSubscribe(disposable -> showCreateLoading(disposable))
                .doFinally(() -> hideCreateLoading()).subscribe(new ApiObserver<Object>() {
            @Override
            public void onError(UseCaseException useCaseException) {
                // Callbacks check isActive so a closed screen gets no toast or dialog.
                if (DemandAddPresenter.this.view.isActive()) {
                    DemandAddPresenter.this.view.showToast(useCaseException.getMessage());
                }
            }

            @Override
            public void onSuccess(Object obj) {
                if (DemandAddPresenter.this.view.isActive()) {
                    DemandAddPresenter.this.view.showSubmitSuccess();
                }
            }
        });
    }

    public void updateDemand(DemandAddReq demandAddReq) {
        BaseReq<DemandAddReq> baseReq = new BaseReq<>();
        baseReq.setData(demandAddReq);
        // Edits go to addDemand, with the same loading and result handling as createDemand.
        DemandApi.service.addDemand(baseReq).compose(RxSchedulers.applySchedulersOnly()).map(new DataMapper<>())
                .doOnSubscribe(disposable -> showUpdateLoading(disposable))
                .doFinally(() -> hideUpdateLoading()).subscribe(new ApiObserver<Object>() {
            @Override
            public void onError(UseCaseException useCaseException) {
                if (DemandAddPresenter.this.view.isActive()) {
                    DemandAddPresenter.this.view.showToast(useCaseException.getMessage());
                }
            }

            @Override
            public void onSuccess(Object obj) {
                if (DemandAddPresenter.this.view.isActive()) {
                    DemandAddPresenter.this.view.showSubmitSuccess();
                }
            }
        });
    }

    public void uploadImage(String str, int i) {
        // i is captured for the callback, so each upload keeps the target chosen when it started.
        ImageUploader.upload(this.view, str, url -> handleDemandResult(i, url));
    }

    public void attachView(DemandAddView demandAddView) {
        CollectionUtils.checkNotNull(demandAddView);
        this.view = demandAddView;
    }
}

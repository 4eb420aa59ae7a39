/*
 * Uploads images and submits feedback for an attached AddFeedbackView. attachView must run first,
 * because every method dereferences view. Submission wraps the request, shows loading on
 * subscribe, hides it when the stream ends, and reports results only while the view is active.
 */
package com.pelvatix.citymall.app.setting.feedback.subviews.add;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.feedback.FeedbackSubmitReq;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.FeedbackApi;
import com.pelvatix.citymall.api2.ImageUploader;

import io.reactivex.disposables.Disposable;

public class AddFeedbackPresenterImpl implements AddFeedbackPresenter {
    private AddFeedbackView view;

    private void onSubmitStart(Disposable disposable) throws Exception {
        if (view.isActive()) {
            view.showLoading2();
        }
    }

    private void onSubmitFinish() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    static AddFeedbackPresenterImpl create() {
        return new AddFeedbackPresenterImpl();
    }

    @Override
    public void attachView(AddFeedbackView addFeedbackView) {
        this.view = addFeedbackView;
    }

    @Override
    public void uploadImage(String url) {
        // The view is passed as the uploader's first argument, and its addImage as the callback.
        ImageUploader.upload(view, url, view::addImage);
    }

    @Override
    public void submitFeedback(FeedbackSubmitReq submitReq) {
        BaseReq<FeedbackSubmitReq> reqBaseReq = new BaseReq<>();
        // The request body travels inside the BaseReq data field.
        reqBaseReq.setData(submitReq);
        FeedbackApi.service.submitFeedback(reqBaseReq).compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                //显示loading
                .doOnSubscribe(this::onSubmitStart)
                .doFinally(this::onSubmitFinish)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // isActive checks stop toasts and navigation after the screen is gone.
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (view.isActive()) {
                            view.showToast("添加意见反馈成功");
                            view.onSubmitSuccess();
                        }
                    }
                });
    }
}

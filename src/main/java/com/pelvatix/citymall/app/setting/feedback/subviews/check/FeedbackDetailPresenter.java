package com.pelvatix.citymall.app.setting.feedback.subviews.check;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.feedback.FeedbackDetailReq;
import com.pelvatix.citymall.bean.feedback.FeedbackDetailResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.FeedbackApi;

import io.reactivex.disposables.Disposable;

/**
 * Loads feedback detail for a CheckFeedbackView. attachView() must run before
 * loadFeedbackDetail().
 */
public class FeedbackDetailPresenter implements CheckFeedbackPresenter {

    private CheckFeedbackView view;

    public static FeedbackDetailPresenter create() {
        return new FeedbackDetailPresenter();
    }

    @Override
    public void attachView(CheckFeedbackView view) {
        this.view = view;
    }

    private void onSubscribe(boolean showLoadDialog, Disposable d) throws Exception {
        // The loading dialog is tied to showLoadDialog, so silent reloads show nothing.
        if (view.isActive() && showLoadDialog) view.showLoading2();
    }

    private void hideLoading(boolean showLoadDialog) throws Exception {
        if (view.isActive() && showLoadDialog) view.hideLoading();
    }

    /**
     * Every callback checks isActive(), so a response that arrives after the view is gone is
     * dropped.
     */
    @Override
    public void loadFeedbackDetail(FeedbackDetailReq feedbackReq, boolean showLoadDialog) {
        BaseReq<FeedbackDetailReq> req = new BaseReq<>();
        req.setData(feedbackReq);
        // doFinally runs on success, error and dispose, so hideLoading always pairs with the
        // showLoading in doOnSubscribe.
        FeedbackApi.service.getFeedbackDetail(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(d -> onSubscribe(showLoadDialog, d))
                .doFinally(() -> hideLoading(showLoadDialog))
                .subscribe(new ApiObserver<FeedbackDetailResp>() {
                    @Override
                    public void onSuccess(FeedbackDetailResp resp) {
                        if (view.isActive()) view.showFeedbackDetail(resp);
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) view.showToast(e.getMessage());
                    }
                });
    }
}

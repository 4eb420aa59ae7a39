/*
 * Pages through the feedback list for the attached view. pageNum is shared state: loadNextPage
 * increments it and loadFirstPage resets it to 1, and each then calls loadFeedbackList, which
 * requests the current number with a size of 20. On success the view is told to append whenever
 * the page number is above 1. The loading dialog is shown only on request, and it is hidden in
 * doFinally while the view is active.
 */
package com.pelvatix.citymall.app.setting.feedback;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.feedback.FeedbackListReq;
import com.pelvatix.citymall.bean.feedback.FeedbackListResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.FeedbackApi;

import io.reactivex.disposables.Disposable;

public class FeedbackPresenterImpl implements FeedbackPresenter {

    private FeedbackView view;
    /**
     * One-based; 1 means the list is replaced rather than appended to.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    static FeedbackPresenterImpl create() {
        return new FeedbackPresenterImpl();
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void attachView(FeedbackView view) {
        this.view = view;
    }

    @Override
    public void loadFeedbackList(boolean showLoading) {
        FeedbackListReq req = new FeedbackListReq();
        req.setPageNum(pageNum);
        req.setPageSize(pageSize);
        BaseReq<FeedbackListReq> baseReq = new BaseReq<>();
        baseReq.setData(req);
        FeedbackApi.service
                .getFeedbackList(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoadingIfRequested(showLoading, disposable))
                .doFinally(this::hideLoadingOnFinally)
                .subscribe(new ApiObserver<FeedbackListResp>() {
                    @Override
                    public void onSuccess(FeedbackListResp data) {
                        if (view.isActive()) {
                            // For example, after loadNextPage from page 1, pageNum is 2, so the
                            // items are appended.
                            view.showFeedbackList(data, pageNum > 1);
                        }
                    }

                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                        // roll back the page that failed to load
                        if (pageNum > 1) {
                            // For example, if page 3 fails, pageNum returns to 2 and the next
                            // loadNextPage asks for page 3 again.
                            --pageNum;
                        }
                    }
                });
    }

    @Override
    public void loadNextPage() {
        // Incremented before the request, so onSuccess and onFailure see the page being loaded.
        ++pageNum;
        loadFeedbackList(false);
    }

    @Override
    public void loadFirstPage() {
        // Reset before loading so onSuccess passes false and the view replaces its list.
        pageNum = 1;
        loadFeedbackList(false);
    }

    /**
     * The show flag is fixed when loadFeedbackList builds the chain, so each request keeps its own
     * choice.
     */
    private void showLoadingIfRequested(boolean show, Disposable disposable) throws Exception {
        if (show) {
            view.showLoading2();
        }
    }

    private void hideLoadingOnFinally() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}

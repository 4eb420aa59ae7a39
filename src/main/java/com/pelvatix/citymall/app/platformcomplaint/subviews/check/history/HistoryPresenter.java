/*
 * Loads a complaint's history for a HistoryView. attachView must be called before loadHistory,
 * since the callbacks and the final loading dismissal all read the view field. loadHistory wraps
 * the request in a BaseReq, calls the complaint API and maps the response through DataMapper. It
 * passes either the result or the error to the view, but only while the view reports itself
 * active.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.check.history;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.complain.ComplainHistoryReq;
import com.pelvatix.citymall.bean.complain.ComplainHistoryResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.ComplainApi;

public class HistoryPresenter implements HistoryPresenterContract {


    private HistoryView view;

    private void dismissLoading() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    public static HistoryPresenter create() {
        return new HistoryPresenter();
    }

    @Override
    public void loadHistory(ComplainHistoryReq request) {
        BaseReq<ComplainHistoryReq> req = new BaseReq<>();
        req.setData(request);
        // doFinally runs after both success and error, so loading is hidden on either path, again
        // only while the view is active.
        ComplainApi.service.getComplainHistory(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doFinally(() -> dismissLoading())
                .subscribe(new ApiObserver<ComplainHistoryResp>() {
                    @Override
                    public void onError(UseCaseException error) {
                        if (view.isActive()) {
                            view.showError(error);
                        }
                    }

                    @Override
                    public void onSuccess(ComplainHistoryResp response) {
                        if (view.isActive()) {
                            view.showHistory(response);
                        }
                    }
                });
    }

    @Override
    public void attachView(HistoryView view) {
        this.view = view;
    }
}

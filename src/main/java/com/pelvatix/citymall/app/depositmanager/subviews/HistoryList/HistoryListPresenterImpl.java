/*
 * Fetches deposit-return history page by page for the current user and hands each result to the
 * attached HistoryListView. pageNum is the only paging state: loadMore increments it and refresh
 * resets it to 1 before calling loadRecords, and a failed request steps it back. attachView must
 * be called before any load, since every callback goes through view.
 */
package com.pelvatix.citymall.app.depositmanager.subviews.HistoryList;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.depositmanager.ReturnHistoryReq;
import com.pelvatix.citymall.bean.depositmanager.ReturnHistoryResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.DepositManagerApi;

import io.reactivex.disposables.Disposable;

public class HistoryListPresenterImpl implements HistoryListPresenter {
    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    public int getLoadedCount() {
        // Counts pages requested, not records received: after page 2 it is 40 even if only 25
        // records exist.
        return pageSize * pageNum;
    }

    private HistoryListView view;

    static HistoryListPresenterImpl create() {
        return new HistoryListPresenterImpl();
    }

    @Override
    public void attachView(HistoryListView presentView) {
        this.view = presentView;
    }

    private void showLoading(boolean isShow, Disposable d) throws Exception {
        // Loading is shown only when requested and only while the view reports itself active.
        if (view.isActive()) {
            if (isShow) {
                view.showLoading2();
            }
        }
    }

    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void loadMore(int status) {
        pageNum++;
        loadRecords(status, false);
    }

    @Override
    public void loadRecords(int status, boolean isShowLoading) {
        UserBean user = CacheStore.getCurrentUser();
        // With no cached user the call returns before any request is made, so no loading or hide
        // callback reaches the view.
        if (user == null) {
            return;
        }

        ReturnHistoryReq reqData = new ReturnHistoryReq();
        reqData.setPageNum(pageNum);
        reqData.setPageSize(pageSize);
        reqData.setStatus(status);
        reqData.setPurchaserID(user.getPurchaserID());
        reqData.setPurchaserShopID(user.getShopID());

        BaseReq<ReturnHistoryReq> req = new BaseReq<>();
        req.setData(reqData);

        DepositManagerApi.service.getReturnHistory(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoading(isShowLoading, disposable))
                .doFinally(() -> hideLoading())
                .subscribe(new ApiObserver<ReturnHistoryResp>() {
                    @Override
                    public void onSuccess(ReturnHistoryResp data) {
                        // isLoadMore is judged from pageNum at callback time, so any load of a
                        // page above 1 is appended.
                        view.showRecords(data, pageNum > 1);
                    }

                    @Override
                    public void onFailure(UseCaseException e) {
                        // Stepping back lets the next loadMore request the same page again; for
                        // example, a failed page 3 leaves pageNum at 2, and the next pull requests
                        // page 3.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        view.showError(e);
                    }
                });

    }

    @Override
    public void refresh(int status) {
        pageNum = 1;
        loadRecords(status, false);
    }
}

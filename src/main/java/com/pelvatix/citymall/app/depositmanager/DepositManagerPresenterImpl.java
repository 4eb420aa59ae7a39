/*
 * Fetches pages of the current user's deposit list from DepositManagerApi and hands them to the
 * attached view. pageNum is the shared state: refresh resets it to 1, loadMore increments it, and
 * loadList requests that page. A response counts as load-more whenever pageNum is above 1, and a
 * failure steps pageNum back by one. attachView must run before any load, because every callback
 * uses view.
 */
package com.pelvatix.citymall.app.depositmanager;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.depositmanager.DepositManagerListReq;
import com.pelvatix.citymall.bean.depositmanager.DepositManagerListResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.DepositManagerApi;

import io.reactivex.disposables.Disposable;

public class DepositManagerPresenterImpl implements DepositManagerPresenter {

    private DepositManagerView view;
    /**
     * The 1-based number of the page that the next loadList call requests.
     */
    private int pageNum = 1;
    /**
     * The activity also reads this value to decide whether load more stays enabled.
     */
    private int pageSize = 20;

    public static DepositManagerPresenterImpl create() {
        return new DepositManagerPresenterImpl();
    }

    @Override
    public void loadList(boolean showLoading) {
        UserBean userBean = CacheStore.getCurrentUser();
        // With no cached user, nothing is requested and the view gets no callback, so no loading
        // indicator is shown or hidden.
        if (userBean == null) return;
        BaseReq<DepositManagerListReq> req = new BaseReq<>();
        DepositManagerListReq dataReq = new DepositManagerListReq();
        dataReq.setPageNum(pageNum);
        dataReq.setPageSize(pageSize);
        dataReq.setPurchaserID(userBean.getPurchaserID());
        dataReq.setPurchaserShopID(userBean.getShopID());
        req.setData(dataReq);
        // The loading indicator is shown on subscribe only when requested, and doFinally hides it
        // after both success and failure. Each view callback first checks isActive.
        DepositManagerApi.service.getDepositManagerList(req).compose(RxSchedulers.applySchedulersOnly()).map(new DataMapper<>()).doOnSubscribe(disposable -> showLoadingIfNeeded(showLoading, disposable)).doFinally(() -> hideLoading()).subscribe(new ApiObserver<DepositManagerListResp>() {
            @Override
            public void onFailure(UseCaseException e) {
                if (view.isActive()) {
                    // the failed page was not loaded, so step back to the previous one
                    if (pageNum > 1) pageNum--;
                    view.showError(e);
                }
            }

            @Override
            public void onSuccess(DepositManagerListResp response) {
                // For example, after two loadMore calls pageNum is 3, so the response is marked as
                // load-more and appended.
                if (view.isActive()) view.showList(response, pageNum > 1);
            }
        });
    }

    private void hideLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    private void showLoadingIfNeeded(boolean showLoading, Disposable disposable) throws Exception {
        if (view.isActive() && showLoading) view.showLoading2();
    }

    @Override
    public void attachView(DepositManagerView view) {
        this.view = view;
    }

    @Override
    public void refresh() {
        pageNum = 1;
        loadList(false);
    }

    @Override
    public void loadMore() {
        pageNum++;
        loadList(false);
    }

    public int getPageSize() {
        return pageSize;
    }
}

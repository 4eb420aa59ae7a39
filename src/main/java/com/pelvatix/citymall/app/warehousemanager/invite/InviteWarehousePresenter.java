/*
 * Loads pages of sign-application group entries for the current purchaser and pushes them to
 * InviteWarehouseView. refresh and loadMore set the page and then call loadData. loadData builds a
 * request from the cached user, the page and the view's keyword, and reports results back only
 * while the view is active. attachView must run before start or any load, since every step reads
 * view.
 */
package com.pelvatix.citymall.app.warehousemanager.invite;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseApplyReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseApplyResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WarehouseApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import lib.common.base.utils.CollectionUtils;

public class InviteWarehousePresenter implements Presenter {

    private InviteWarehouseView view;
    // page being requested
    private int currentPage;
    // last page that was loaded successfully
    private int loadedPage = 1;

    /**
     * Shows the full loading indicator only when asked; the parameter types fit RxJava's
     * doOnSubscribe consumer.
     */
    private void showLoading(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            view.showLoading2();
        }
    }

    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    static InviteWarehousePresenter newInstance() {
        return new InviteWarehousePresenter();
    }

    private void loadData(boolean showLoading) {
        UserBean userBean = CacheStore.getCurrentUser();
        // With no signed-in user, nothing is requested and the view is not called.
        if (userBean == null) {
            return;
        }
        // Captured now so that a response records the page it asked for, even if currentPage
        // changes before the response arrives.
        final int requestedPage = currentPage;
        // doFinally hides loading after success, failure or disposal alike.
        createRequest(userBean).doOnSubscribe(disposable -> showLoading(showLoading, disposable))
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<WarehouseApplyResp>() {
                    @Override
                    public void onFailure(UseCaseException throwable) {
                        if (view.isActive()) {
                            view.showToast(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(WarehouseApplyResp warehouseDetailResp) {
                        if (view.isActive()) {
                            // Only a success advances loadedPage, so a failed load-more retries
                            // the same page; e.g. with loadedPage 3 the request is for page 4, and
                            // loadedPage becomes 4 only once that page arrives. Page 1 replaces
                            // the list and other pages append.
                            loadedPage = requestedPage;
                            view.showGroupInfos(warehouseDetailResp.getGroupInfos(), loadedPage != 1);
                        }
                    }
                });
    }

    private Observable<WarehouseApplyResp> createRequest(UserBean userBean) {
        BaseReq<WarehouseApplyReq> req = new BaseReq<>();
        WarehouseApplyReq data = new WarehouseApplyReq();
        data.setPageNum(String.valueOf(currentPage));
        // The page size of 20 must match the full-page check in the view that enables load-more.
        data.setPageSize(String.valueOf(20));
        data.setActionType("signApplication");
        data.setPurchaserID(userBean.getPurchaserID());
        data.setName(view.getSearchKeyword());
        data.setSource("app");
        data.setWarehouseActive(2);
        req.setData(data);
        return WarehouseApi.service.getWarehouseApply(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }


    public void refresh(boolean showLoading) {
        currentPage = 1;
        loadData(showLoading);
    }

    public void loadMore(boolean showLoading) {
        currentPage = loadedPage + 1;
        loadData(showLoading);
    }

    public void attachView(InviteWarehouseView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        refresh(true);
    }
}

/*
 * Loads the current user's warehouse applications page by page and hands each page to a
 * MyWarehouseApplyView. refresh and loadMore set pageNum and then call fetchApplyList, which reads
 * the cached user, builds a request from pageNum and the view's search keyword, and subscribes
 * with loading hooks around it. pageNum is the page being asked for, while loadedPage moves only
 * when a response reaches an active view, so loadMore builds on the last page actually shown.
 * attachView must run before start, refresh or loadMore, because each of these paths dereferences
 * view.
 */
package com.pelvatix.citymall.app.warehousemanager.myapply;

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

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.common.base.utils.CollectionUtils;

public class MyWarehouseApplyPresenter implements Presenter {

    private int pageNum;
    private MyWarehouseApplyView view;
    private int loadedPage = 1;

    static MyWarehouseApplyPresenter newInstance() {
        return new MyWarehouseApplyPresenter();
    }

    private void fetchApplyList(boolean loading) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }
        // Captured here so the success callback records the page this request asked for, even if
        // another call changes pageNum before the response arrives.
        final int requestedPage = pageNum;

        buildApplyObservable(userBean)
                .doOnSubscribe(disposable -> showLoadingIfNeeded(loading,disposable))
                .doFinally(this::hideLoadingIfActive)
                .subscribe(new ApiObserver<WarehouseApplyResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(WarehouseApplyResp data) {
                        if (view.isActive()) {
                            loadedPage = requestedPage;
                            // Page 1 replaces the list and any later page is appended; for
                            // example, requestedPage 3 makes loadedPage != 1 true.
                            view.showApplyList(data.getGroupInfos(), loadedPage != 1);
                        }
                    }
                });
    }

    private void showLoadingIfNeeded(boolean loading, Disposable disposable) throws Exception {
        if (loading){
            view.showLoading2();
        }
    }

    private void hideLoadingIfActive() throws Exception {
        if (view.isActive()){
            view.hideLoading();
        }
    }

    private Observable<WarehouseApplyResp> buildApplyObservable(UserBean userBean) {
        BaseReq<WarehouseApplyReq> req = new BaseReq<>();
        WarehouseApplyReq applyReq = new WarehouseApplyReq();
        applyReq.setPageNum(String.valueOf(pageNum));
        applyReq.setPageSize(String.valueOf(20));
        applyReq.setActionType("myApplication");
        applyReq.setPurchaserID(userBean.getPurchaserID());
        applyReq.setName(view.getSearchKeyword());
        applyReq.setSource("app");
        // Unlike the signed-warehouse list, this request always sends warehouseActive 2 instead of
        // a value read from the view.
        applyReq.setWarehouseActive(2);
        req.setData(applyReq);
        return WarehouseApi.service.getWarehouseApply(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    public void refresh(boolean loading) {
        pageNum = 1;
        fetchApplyList(loading);
    }

    public void loadMore(boolean loading) {
        // After a refresh, loadedPage is 1, so this asks for page 2; a failed request leaves
        // loadedPage unchanged, so the next loadMore asks for the same page again.
        pageNum = loadedPage + 1;
        fetchApplyList(loading);
    }

    public void attachView(MyWarehouseApplyView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        refresh(true);
    }
}

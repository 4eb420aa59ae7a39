/*
 * Loads the purchaser's signed warehouse groups page by page, filtered by the view's group type
 * and keyword, and deletes a group before reloading the first page. refresh and loadMore set
 * pageNum and call fetchGroups, while deleteGroup chains the removal call into the same list
 * request through flatMap. pageNum is the page requested, and loadedPage records the last page
 * delivered to an active view and is the base for loadMore. attachView has to run before any other
 * public method, since each one reads view.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseApplyReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseApplyResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WarehouseApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import lib.common.base.utils.CollectionUtils;

public class MyWarehousePresenter implements Presenter {

    private int pageNum;
    private MyWarehouseView view;
    private int loadedPage = 1;

    static MyWarehousePresenter newInstance() {
        return new MyWarehousePresenter();
    }

    private void fetchGroups(boolean loading) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }
        // Fixed per request, so a later refresh or loadMore that changes pageNum does not alter
        // which page this response is recorded as.
        final int requestedPage = pageNum;

        buildApplyObservable(userBean,view.getGroupType())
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
                    public void onSuccess(WarehouseApplyResp result) {
                        if (view.isActive()) {
                            loadedPage = requestedPage;
                            // A requested page of 1 tells the view to replace its list; higher
                            // pages are appended.
                            view.showGroups(result.getGroupInfos(), loadedPage != 1);
                        }
                    }
                });
    }

    private Observable<WarehouseApplyResp> buildApplyObservable(UserBean userBean, int groupType) {
        BaseReq<WarehouseApplyReq> req = new BaseReq<>();
        WarehouseApplyReq applyReq = new WarehouseApplyReq();
        applyReq.setPageNum(String.valueOf(pageNum));
        // The page size of 20 matches the activity's full-page test for enabling load-more.
        applyReq.setPageSize(String.valueOf(20));
        applyReq.setActionType("formalSigned");
        applyReq.setPurchaserID(userBean.getPurchaserID());
        applyReq.setName(view.getKeyword());
        applyReq.setSource("app");
        // groupType is the position of the activity's selected title option, or 0 when nothing has
        // been chosen yet.
        applyReq.setWarehouseActive(groupType);

        req.setData(applyReq);
        return WarehouseApi.service.getWarehouseApply(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    private void showLoadingIfNeeded(boolean loading, Disposable disposable) throws Exception {
        if (loading){
            view.showLoading2();
        }
    }

    /**
     * doFinally runs this after success, error or disposal, but hideLoading is called only while
     * the view is active.
     */
    private void hideLoadingIfActive() throws Exception {
        if (view.isActive()){
            view.hideLoading();
        }
    }

    public void deleteGroup(String groupID) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }
        BaseReq<WarehouseDetailReq> req = new BaseReq<>();
        WarehouseDetailReq data = new WarehouseDetailReq();
        data.setPurchaserID(userBean.getPurchaserID());
        data.setGroupID(groupID);
        data.setType(String.valueOf(1));
        req.setData(data);

        // after removal, reload the first page
        WarehouseApi.service.removeWarehouseDetail(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .flatMap(data2 -> {
                    // Reset inside flatMap, after removal succeeds, so the reload always asks for
                    // page 1 and a failed removal leaves pageNum as it was; the group type is also
                    // read at this moment.
                    pageNum  =1;
                    return buildApplyObservable(userBean,view.getGroupType());
                })
                .doOnSubscribe(disposable -> showLoading(disposable))
                .doFinally(this::hideLoadingIfActive)
                .subscribe(new ApiObserver<WarehouseApplyResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(WarehouseApplyResp result) {
                        if (view.isActive()) {
                            // loadedPage follows pageNum, which the reset above has set to 1, so
                            // the view replaces its list.
                            loadedPage = pageNum;
                            view.showGroups(result.getGroupInfos(), loadedPage != 1);
                        }
                    }
                });

    }

    /**
     * Unlike showLoadingIfNeeded, a delete always shows the loading indicator.
     */
    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    public void refresh(boolean loading) {
        pageNum = 1;
        fetchGroups(loading);
    }

    public void loadMore(boolean loading) {
        // After a refresh, loadedPage is 1, so this asks for page 2; if that request fails,
        // loadedPage stays 1 and the next call asks for page 2 again.
        pageNum = loadedPage + 1;
        fetchGroups(loading);
    }

    public void attachView(MyWarehouseView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        refresh(true);
    }
}

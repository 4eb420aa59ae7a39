/*
 * Sends the detail screen's three requests (load detail, abandon the warehouse, reject an
 * invitation) for the cached current user and reports the results to an attached view. Each
 * request wraps a request bean in BaseReq with the user's purchaser ID. It then runs an RxJava
 * chain that applies schedulers, maps through DataMapper, shows loading on subscribe and hides it
 * in doFinally. attachView must come before any request because the callbacks call into view
 * without a null check. Results reach the view only while isActive is true, and with no cached
 * user nothing is sent.
 */
package com.pelvatix.citymall.app.warehousemanager.detail;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseApplyReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

public class WarehouseDetailPresenter implements Presenter {

    /**
     * Assigned only by attachView and shared by every callback and loading hook below.
     */
    private WarehouseDetailView view;

    static WarehouseDetailPresenter newInstance() {
        return new WarehouseDetailPresenter();
    }

    /**
     * Does nothing, so the detail load has to be started separately through loadDetail.
     */
    @Override
    public void start() {

    }

    /**
     * Runs from doFinally, after success, failure or disposal. It checks isActive because the
     * screen may have closed while the request was in flight.
     */
    private void hideLoadingAfterDetail() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }

    /**
     * The Disposable parameter and the throws clause let this method serve as doOnSubscribe's
     * Consumer<Disposable> by method reference.
     */
    private void showLoadingForDetail(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoadingAfterAbandon() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }

    private void showLoadingForAbandon(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoadingAfterReject() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }

    private void showLoadingForReject(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Builds a request from the purchaser ID and the given group and warehouse IDs, and passes the
     * mapped response to showDetail.
     */
    public void loadDetail(String groupID, String warehouseID) {
        UserBean user = CacheStore.getCurrentUser();
        // Without a cached user the method returns before any loading indicator or callback, so
        // the view gets no feedback.
        if (user == null) return;
        BaseReq<WarehouseDetailReq> req = new BaseReq<>();
        WarehouseDetailReq detail = new WarehouseDetailReq();
        detail.setPurchaserID(user.getPurchaserID());
        detail.setGroupID(groupID);
        detail.setWarehouseID(warehouseID);
        req.setData(detail);

        // On subscribe the loading indicator appears, and doFinally hides it whether the observer
        // then gets onSuccess or onFailure.
        WarehouseApi.service.getWarehouseDetail(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoadingForDetail)
                .doFinally(this::hideLoadingAfterDetail)
                .subscribe(new ApiObserver<WarehouseDetailResp>() {
                    @Override
                    public void onFailure(UseCaseException ex) {
                        if (view.isActive())
                            view.showToast(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(WarehouseDetailResp data) {
                        if (view.isActive())
                            view.showDetail(data);
                    }
                });
    }

    /**
     * Sends the abandon request with the purchaser and group IDs and type "2". The warehouse ID is
     * not included here, unlike loadDetail.
     */
    public void abandonWarehouse(String groupID) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
        BaseReq<WarehouseDetailReq> req = new BaseReq<>();
        WarehouseDetailReq detail = new WarehouseDetailReq();
        detail.setPurchaserID(user.getPurchaserID());
        detail.setGroupID(groupID);
        detail.setType(String.valueOf(2));
        req.setData(detail);

        WarehouseApi.service.removeWarehouseDetail(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoadingForAbandon)
                .doFinally(this::hideLoadingAfterAbandon)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException ex) {
                        if (view.isActive())
                            view.showToast(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Only success triggers onAbandonSuccess, which lets the activity post its
                        // refresh event and close.
                        if (view.isActive())
                            view.onAbandonSuccess();
                    }
                });
    }


    /**
     * Uses a different request bean and endpoint from abandon, with actionType "refuse" and the
     * purchaser and group IDs.
     */
    public void rejectApply(String groupID) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
        BaseReq<WarehouseApplyReq> req = new BaseReq<>();
        WarehouseApplyReq apply = new WarehouseApplyReq();
        apply.setActionType("refuse");
        apply.setGroupID(groupID);
        apply.setPurchaserID(user.getPurchaserID());
        req.setData(apply);

        WarehouseApi.service.cancelWarehouseApply(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoadingForReject)
                .doFinally(this::hideLoadingAfterReject)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException ex) {
                        if (view.isActive())
                            view.showToast(ex.getMessage());
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (view.isActive())
                            view.onRejectSuccess();
                    }
                });
    }

    /**
     * Must be called before start or any request, since every callback dereferences view.
     */
    public void attachView(WarehouseDetailView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }
}

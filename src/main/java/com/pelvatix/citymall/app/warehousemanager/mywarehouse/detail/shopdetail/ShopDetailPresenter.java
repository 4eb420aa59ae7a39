/*
 * Drives the shop detail screen by running warehouse and payment requests and passing their
 * results or errors to a ShopDetailView. Each method builds a request, runs it on the schedulers
 * from RxSchedulers, unwraps the reply with DataMapper and reports through an ApiObserver. Three
 * of the four request methods stop early when no user is cached, and most callbacks report only
 * while the view is active. The settlement ways are kept in a field so that later reads through
 * getSettlementBeans can skip the network. setView must be called before any request, because the
 * callbacks and loading hooks dereference the view.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.shopdetail;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.paymanage.SettlementBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehousePayStatus;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseSettlementBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseSettlementReq;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.PaymentApi;
import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.cache.CacheStore;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import lib.common.base.utils.CollectionUtils;

public class ShopDetailPresenter implements Presenter {
    private ShopDetailView view;
    /**
     * Null until a settlement-ways request succeeds while the view is active. getSettlementBeans
     * uses null to decide whether to fetch.
     */
    private List<WarehouseSettlementBean> settlementBeans;

    static ShopDetailPresenter newInstance() {
        return new ShopDetailPresenter();
    }

    /* Returns the cached settlement ways; starts loading them when nothing is cached yet. */
    public List<WarehouseSettlementBean> getSettlementBeans(String shopId, String groupId) {
        // The request is asynchronous, so the first call returns null and the list reaches the
        // view later through showSettlementWays. There is no in-flight guard, so calling again
        // before the reply arrives starts a second request.
        if (settlementBeans == null) {
            loadSettlementWays(shopId, groupId);
        }
        return settlementBeans;
    }

    public void loadSettlementWays(String shopId, String groupId) {
        UserBean userBean = CacheStore.getCurrentUser();
        // With no cached user, nothing is sent and no loading indicator is shown.
        if (userBean == null) return;
        BaseReq<WarehouseSettlementReq> req = new BaseReq<>();
        WarehouseSettlementReq.GetSettlementWayListReqBean reqBean = new WarehouseSettlementReq.GetSettlementWayListReqBean();
        reqBean.setGroupID(shopId);
        reqBean.setShopID(groupId);
        reqBean.setPurchaserID(userBean.getPurchaserID());
        WarehouseSettlementReq realReq = new WarehouseSettlementReq();
        // The request type holds a list, but only a single entry is sent here.
        realReq.setGetSettlementWayListReq(Collections.singletonList(reqBean));
        req.setData(realReq);
        // doOnSubscribe shows the loading indicator, and doFinally hides it after success, failure
        // or disposal.
        WarehouseApi.service.getWarehouseSettlements(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showSettlementLoading)
                .doFinally(this::dismissSettlementLoading)
                .subscribe(new ApiObserver<List<WarehouseSettlementBean>>() {
                    @Override
                    public void onFailure(UseCaseException exception) {
                        if (view.isActive()) {
                            view.showError(exception);
                        }
                    }

                    @Override
                    public void onSuccess(List<WarehouseSettlementBean> warehouseSettlementBeans) {
                        if (view.isActive()) {
                            // The list is cached only while the view is active. A reply that
                            // arrives after the screen is gone leaves the field null, so the next
                            // getSettlementBeans call fetches again.
                            settlementBeans = warehouseSettlementBeans;
                            view.showSettlementWays(warehouseSettlementBeans);
                        }
                    }
                });
    }

    public void loadPayStatus(String shopId, String groupId) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) return;
        // Unlike the settlement-ways request, this one sends the ids and the purchaser id as plain
        // map entries.
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("groupID", shopId)
                .put("purchaserID", userBean.getPurchaserID())
                .put("shopIds", groupId)
                .create();
        WarehouseApi.service.getWarehousePayStatuses(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showPayStatusLoading)
                .doFinally(this::dismissPayStatusLoading)
                .subscribe(new ApiObserver<List<WarehousePayStatus>>() {
                    @Override
                    public void onFailure(UseCaseException exception) {
                        if (view.isActive()) {
                            view.showError(exception);
                        }
                    }

                    @Override
                    public void onSuccess(List<WarehousePayStatus> warehousePayStatuses) {
                        // Only the first status is shown; an empty list leaves the view unchanged.
                        if (view.isActive() && !CollectionUtils.isEmpty(warehousePayStatuses)) {
                            view.showPayStatus(warehousePayStatuses.get(0));
                        }
                    }
                });
    }

    /*查询加载结算方式*/
    public void loadSettlement(String groupID, String supplyID) {
        ((ObservableSubscribeProxy) PaymentApi.service.getSettlement(
                BaseMapReq.newBuilder()
                        .put("groupType", groupID)
                        .put("supplyID", supplyID)
                        .create()
        ).compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner()))))
                .subscribe(new ApiObserver<SettlementBean>() {
                    @Override
                    public void onFailure(UseCaseException exception) {
                        // Unlike the other requests, these callbacks skip the isActive check and
                        // no loading indicator is shown. Instead, the subscription is bound
                        // through AutoDispose to the view's lifecycle owner, which disposes it
                        // when that lifecycle ends.
                        view.showError(exception);
                    }

                    @Override
                    public void onSuccess(SettlementBean bean) {
                        view.showSettlement(bean);
                    }
                });
    }

    public void setView(ShopDetailView view) {
        // Every callback and loading hook dereferences view without its own null check, so this
        // must run before any load or submit method.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    public void submitPayStatus(WarehousePayStatus status) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) return;
        // The caller's status object is changed in place to carry the current purchaser id before
        // it is sent.
        status.setPurchaserID(userBean.getPurchaserID());
        BaseReq<WarehousePayStatus> req = new BaseReq<>();
        req.setData(status);
        WarehouseApi.service.updatePayStatus(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showSubmitLoading)
                .doFinally(this::dismissSubmitLoading)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException exception) {
                        if (view.isActive()) {
                            view.showError(exception);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (view.isActive()) {
                            // A failed save reaches showError instead, so onSaveSuccess means the
                            // server accepted the update.
                            view.onSaveSuccess();
                        }
                    }
                });
    }

    private void showPayStatusLoading(Disposable disposable) {
        // The indicator is shown unconditionally on subscribe. Hiding checks isActive because
        // doFinally may run after the screen is no longer active.
        view.showLoading2();
    }

    private void dismissPayStatusLoading() {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showSettlementLoading(Disposable disposable) {
        view.showLoading2();
    }

    private void dismissSettlementLoading() {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showSubmitLoading(Disposable disposable) {
        view.showLoading2();
    }

    private void dismissSubmitLoading() {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}

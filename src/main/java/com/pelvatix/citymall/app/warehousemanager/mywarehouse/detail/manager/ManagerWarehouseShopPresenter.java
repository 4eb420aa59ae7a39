/*
 * Loads the shop list for ManagerWarehouseShopActivity and submits the chosen shops for a
 * warehouse group. attachView must come before start, because start immediately calls loadShops
 * and every callback uses the view. Each request shows loading on subscribe and hides it in
 * doFinally while the view is active. Failure messages are shown as toasts, and results go only to
 * an active view.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.manager;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseApplyReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.StaffShopApi;
import com.pelvatix.citymall.api.WarehouseApi;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class ManagerWarehouseShopPresenter implements Presenter {

    private ManagerWarehouseShopView view;

    /**
     * Loading hooks for the shop-list request; the Disposable argument is not used.
     */
    private void showShopLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideShopLoading() throws Exception {
        // Skipped once the view is inactive; doFinally runs after success, error or disposal.
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Loading hooks for the apply request, with the same effect as the shop-list pair.
     */
    private void showApplyLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideApplyLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    static ManagerWarehouseShopPresenter newInstance() {
        return new ManagerWarehouseShopPresenter();
    }

    @Override
    public void start() {
        loadShops();
    }

    public void attachView(ManagerWarehouseShopView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    public void loadShops() {
        // Unlike the apply request, this request needs no cached user.
        BaseReq<ShopReq> request = new BaseReq<>();
        ShopReq data = new ShopReq();
        // Requests page 1 with a page size of 9999 in a single call; no later page is ever
        // requested.
        data.setPageNum(1);
        data.setPageSize(9999);
        request.setData(data);
        StaffShopApi.Instance.getShopList(request)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showShopLoading)
                .doFinally(this::hideShopLoading)
                .subscribe(new ApiObserver<List<ShopResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<ShopResp> shopResps) {
                        if (view.isActive()) {
                            view.showShops(shopResps);
                        }
                    }
                });
    }

    public void applyWarehouseShops(WarehouseDetailResp.GroupInfoBean groupInfo, List<String> shopIds) {
        // Without a cached user, the call returns quietly, with no request, no loading and no
        // callback.
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }
        BaseReq<WarehouseApplyReq> request = new BaseReq<>();
        WarehouseApplyReq data = new WarehouseApplyReq();
        // The group ID and action type come from the group info the activity passes. The shop IDs
        // are sent as given, and the activity keeps them non-empty by disabling confirm when
        // nothing is selected.
        data.setGroupID(groupInfo.getGroupID());
        data.setActionType(groupInfo.getActionType());
        data.setPurchaserID(userBean.getPurchaserID());
        data.setShopIds(shopIds);
        request.setData(data);
        WarehouseApi.service.submitWarehouseApply(request)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showApplyLoading)
                .doFinally(this::hideApplyLoading)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (view.isActive()) {
                            view.onApplySuccess();
                        }
                    }
                });
    }
}

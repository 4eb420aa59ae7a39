/*
 * Presenter for the invite shop screen. It loads the shop list on start and sends the approval for
 * the chosen shops, reporting back through InviteWarehouseShopView. attachView must run before
 * start or approveInvite, since both flows read the view field. Each request shows loading on
 * subscribe and hides it when it ends. Results and errors are passed on only while the view
 * reports itself active.
 */
package com.pelvatix.citymall.app.warehousemanager.invite.shop;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseApplyReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.StaffShopApi;
import com.pelvatix.citymall.api.WarehouseApi;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class InviteWarehouseShopPresenter implements Presenter {

    /**
     * Set once by attachView. It is never cleared here, so callbacks guard with isActive.
     */
    private InviteWarehouseShopView view;

    static InviteWarehouseShopPresenter newInstance() {
        return new InviteWarehouseShopPresenter();
    }

    /**
     * The Disposable parameter fits doOnSubscribe's consumer type and is not used.
     */
    private void showShopsLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideShopsLoading() throws Exception {
        // Hiding is skipped once the view is no longer active, while showing is not guarded.
        if (view.isActive())
            view.hideLoading();
    }

    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoading() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }

    /**
     * Builds a request with action "agree", the given group, the cached user's purchaser ID and
     * the shop IDs. It shows a toast on error and calls onInviteSuccess on success.
     */
    public void approveInvite(String groupId, List<String> shopIds) {
        UserBean currentUser = CacheStore.getCurrentUser();
        // Without a cached user, nothing is sent and the view gets no callback.
        if (currentUser == null) return;
        BaseReq<WarehouseApplyReq> req = new BaseReq<>();
        WarehouseApplyReq data = new WarehouseApplyReq();
        data.setActionType("agree");
        data.setGroupID(groupId);
        data.setPurchaserID(currentUser.getPurchaserID());
        data.setShopIds(shopIds);
        req.setData(data);
        // DataMapper unwraps the response before the observer sees it. Loading is shown on
        // subscribe and hidden in doFinally on both success and error.
        WarehouseApi.service.cancelWarehouseApply(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive())
                            view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (view.isActive())
                            view.onInviteSuccess();
                    }
                });
    }

    public void loadShops() {
        BaseReq<ShopReq> req = new BaseReq<>();
        ShopReq filter = new ShopReq();
        filter.setPageNum(1);
        // Page 1 with size 9999 fetches the list in one request, and no later pages are requested.
        filter.setPageSize(9999);
        req.setData(filter);
        StaffShopApi.Instance.getShopList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showShopsLoading)
                .doFinally(this::hideShopsLoading)
                .subscribe(new ApiObserver<List<ShopResp>>() {
                    @Override
                    public void onSuccess(List<ShopResp> data) {
                        if (view.isActive())
                            view.onShopsLoaded(data);
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive())
                            view.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void start() {
        loadShops();
    }

    /**
     * Rejects a null view up front.
     */
    public void attachView(InviteWarehouseShopView v) {
        CollectionUtils.checkNotNull(v);
        this.view = v;
    }
}

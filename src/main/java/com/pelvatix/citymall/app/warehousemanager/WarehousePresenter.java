/*
 * Serves the warehouse manager screen and keeps one static warehouse list for the whole process.
 * start fetches the current user's warehouses into that shared list. requestFollowQrCode asks for
 * the QR code and hands its URL to the bound WarehouseQrView. bindView must be called before
 * requestFollowQrCode, because the callbacks dereference view.
 */
package com.pelvatix.citymall.app.warehousemanager;

import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.FollowQRResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter of the warehouse manager screen. It also holds the purchaser's warehouse list that
 * the stock query, stock alert and stock log screens share: they read it with getWarehouseList and
 * store a fetched one with setWarehouseList.
 */
public class WarehousePresenter implements Presenter {

    /**
     * This list is static, so it outlives any one presenter or screen; it is null until the first
     * successful store.
     */
    private static List<WarehouseListResp> warehouseList;

    private WarehouseQrView view;

    public static WarehousePresenter newInstance() {
        return new WarehousePresenter();
    }

    /**
     * Returns null if no fetch has stored a list yet, so callers must be ready to fetch it
     * themselves.
     */
    public static List<WarehouseListResp> getWarehouseList() {
        return warehouseList;
    }

    public static void setWarehouseList(List<WarehouseListResp> list) {
        warehouseList = list;
    }

    /**
     * The warehouses of the user's purchaser, on the main thread; failures arrive as
     * UseCaseException.
     */
    public static Observable<List<WarehouseListResp>> fetchWarehouseList(UserBean user) {
        // The request carries only the purchaser id of the given user.
        BaseReq<WarehouseListReq> req = new BaseReq<>();
        WarehouseListReq data = new WarehouseListReq();
        data.setPurchaserID(user.getPurchaserID());
        req.setData(data);
        return WarehouseApi.service.getWarehouseList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    public void bindView(WarehouseQrView view) {
        this.view = view;
    }

    /**
     * Fetches the warehouses when the manager opens, so the screens opened from it find the shared
     * list ready. A failed fetch leaves it as it was; those screens then fetch it themselves.
     */
    @Override
    public void start() {
        // With no logged-in user, nothing is fetched and the shared list stays as it was.
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }
        // Only success is handled here; failures fall to ApiObserver's own handling and do not
        // touch the shared list.
        fetchWarehouseList(user).subscribe(new ApiObserver<List<WarehouseListResp>>() {
            @Override
            public void onSuccess(List<WarehouseListResp> list) {
                setWarehouseList(list);
            }
        });
    }

    public void requestFollowQrCode() {
        WarehouseApi.service.getFollowQr(BaseMapReq.newBuilder()
                .put("supplierID", UserSession.getPurchaserId())
                .create())
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<FollowQRResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // The answer may come after the screen has closed, so nothing is shown to
                        // an inactive view.
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(FollowQRResp resp) {
                        if (view.isActive()) {
                            view.showQrCode(resp.getUrl());
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) {
        view.showLoading2();
    }

    private void hideLoading() {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}

/*
 * Presenter for the shop editing screen. It loads one shop's details, hands image uploads to
 * ImageUploader, and sends shop changes to the server. Save and switch each chain a shop request
 * into a cache request made with the current user's token. They then store the returned shop and
 * stall selection on the cached user before telling the view. attachView must run before any other
 * call, because every request reads the view field, and each subscription is tied to the view's
 * lifecycle owner.
 */
package com.pelvatix.citymall.app.shopmanager.edit;

import com.pelvatix.citymall.app.user.login.LoginPresenter2;
import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.login.CacheReq;
import com.pelvatix.citymall.bean.login.CacheResp;
import com.pelvatix.citymall.bean.shop.ShopInfoResp;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.LoginApi;
import com.pelvatix.citymall.api.StaffShopApi;
import com.pelvatix.citymall.api2.ImageUploader;

import lib.common.base.utils.CollectionUtils;
import com.uber.autodispose.AutoDispose;

public class ShopEditPresenter implements Presenter {
    /**
     * Set only by attachView; the request methods read it while building their chains and in every
     * callback.
     */
    private ShopManagerEditView view;

    static ShopEditPresenter create() {
        return new ShopEditPresenter();
    }

    /**
     * Shows the indicator as soon as the chain is subscribed; unlike endLoad it does not check
     * isActive first.
     */
    private void beginLoad(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Runs from doFinally, so the indicator is hidden after success, failure or disposal, but only
     * while the view is still active.
     */
    private void endLoad() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    /**
     * Requests one shop by id. The view gets the response only if it is still active and the body
     * is non-null, and a failure becomes a toast with the error message.
     */
    public void loadShopInfo(String shopId) {
        BaseReq<ShopReq> reqBaseReq = new BaseReq<>();
        ShopReq req = new ShopReq();
        req.setShopID(shopId);
        reqBaseReq.setData(req);

        // The subscribe and finally hooks sit after the scheduler and mapping steps, so the
        // indicator spans the whole call. AutoDispose disposes the subscription at the lifecycle
        // owner's matching end event.
        StaffShopApi.Instance
                .getShopInfo(reqBaseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::beginLoad)
                .doFinally(this::endLoad)
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<ShopInfoResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ShopInfoResp shopInfoResp) {
                        if (view.isActive() && shopInfoResp != null) {
                            view.showShopInfo(shopInfoResp);
                        }
                    }
                });

    }

    private void beginSave(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void endSave() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    public void uploadImage(String searchParam) {
        // Passes the view as host and the view's onImagePicked as the callback that receives the
        // result.
        ImageUploader.upload(view, searchParam, view::onImagePicked);
    }

    public void attachView(ShopManagerEditView view) {
        // A null view is rejected here before it is stored.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    /**
     * Does nothing when no user is cached. Otherwise it sends the edited shop, and only after that
     * succeeds does it request the cache with the user's token; the loading hooks come after
     * flatMap, so the indicator covers both requests.
     */
    public void saveShop(ShopInfoResp shopInfo) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;

        BaseReq<ShopInfoResp> modifyShopReq = new BaseReq<>();
        modifyShopReq.setData(shopInfo);
        StaffShopApi.Instance.modifyShopInfo(modifyShopReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .flatMap(s -> {
                    // The modify result itself is ignored and only gates the cache request, so a
                    // failed modify skips it and goes straight to onFailure.
                    BaseReq<CacheReq> cacheReq = new BaseReq<>();
                    CacheReq data = new CacheReq();
                    data.setToken(user.getToken());
                    cacheReq.setData(data);
                    return LoginApi.Instance.getCache(cacheReq)
                            .compose(RxSchedulers.applySchedulersOnly())
                            .map(new DataMapper<>());
                })
                .doOnSubscribe(this::beginSave)
                .doFinally(this::endSave)
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<CacheResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CacheResp cacheResp) {
                        // The returned purchaser shop is applied to the cached user object and
                        // persisted before the view is told. If the view is no longer active, none
                        // of this runs and the stored user stays as it was.
                        if (view.isActive() && cacheResp != null) {
                            LoginPresenter2.selectShopAndStalls(user, cacheResp.getPurchaserShop());
                            CacheStore.saveUser(user);
                            view.onSaveSuccess();
                        }
                    }
                });

    }

    private void beginSwitch(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void endSwitch() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    /**
     * Same flow as saveShop except that the first request is updateShopInfo; success is also
     * reported through onSaveSuccess.
     */
    public void switchShop(ShopInfoResp shopInfo) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
                
		BaseReq<ShopInfoResp> switchShopReq = new BaseReq<>();
		switchShopReq.setData(shopInfo);
        StaffShopApi.Instance.updateShopInfo(switchShopReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .flatMap(s -> {
                    BaseReq<CacheReq> cacheReq = new BaseReq<>();
                    CacheReq data = new CacheReq();
                    data.setToken(user.getToken());
                    cacheReq.setData(data);
                    return LoginApi.Instance.getCache(cacheReq)
                            .compose(RxSchedulers.applySchedulersOnly())
                            .map(new DataMapper<>());
                })
                .doOnSubscribe(this::beginSwitch)
                .doFinally(this::endSwitch)
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<CacheResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CacheResp cacheResp) {
                        if (view.isActive() && cacheResp != null) {
                            LoginPresenter2.selectShopAndStalls(user, cacheResp.getPurchaserShop());
                            CacheStore.saveUser(user);
                            view.onSaveSuccess();
                        }
                    }
                });

    }
}

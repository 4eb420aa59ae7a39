/*
 * Runs the shop center screen's network calls and reports their results to an attached
 * ShopCenterView. Requests are wrapped in BaseReq and filled from the cached current user plus
 * shop or product beans. The static builders return observables with RxSchedulers and DataMapper
 * applied. Instance methods subscribe to them, show a loading indicator on subscribe and hide it
 * in doFinally. attachView must be called before any instance request method, since every callback
 * uses view. showProductDetail chains the flows: it loads shop info, then shows it, loads its
 * categories and may open the supplier status screen.
 */
package com.pelvatix.citymall.app.shopcenter;

import com.pelvatix.citymall.app.suppplier.status.SupplierStatusActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.login.GroupParameReq;
import com.pelvatix.citymall.bean.message.StartIMReq;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.bean.shop.ActivityListReq;
import com.pelvatix.citymall.bean.shop.ActivityResp;
import com.pelvatix.citymall.bean.shop.CancelCollectShopReq;
import com.pelvatix.citymall.bean.shop.CollectShopReq;
import com.pelvatix.citymall.bean.shop.FetchSelfProductCategoryReq;
import com.pelvatix.citymall.bean.shop.FetchShopInfoReq;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;
import com.pelvatix.citymall.bean.shop.ShopInfoBean;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.LoginApi;
import com.pelvatix.citymall.api.ShopApi;
import com.pelvatix.citymall.api.UserMessageApi;
import com.pelvatix.citymall.cache.CacheStore;

import io.reactivex.Observable;

import java.util.List;

public class ShopCenterPresenter2 implements ShopCenterPresenter {
    private ShopCenterView view;

    /**
     * Package-level factory; the returned presenter has no view until attachView is called.
     */
    static ShopCenterPresenter2 create(){
        return new ShopCenterPresenter2();
    }

    @Override
    public void start() {

    }

    /**
     * Builds the collect request from the shop's category, logo, group, shop ID and name. It
     * returns the observable without subscribing, so nothing is sent until a caller subscribes.
     */
    public static Observable<Object> collectShop(ShopInfoBean.HomeInfoBean homeInfoBean){
        BaseReq<CollectShopReq> req = new BaseReq<>();
        CollectShopReq data = new CollectShopReq();
        UserBean user = CacheStore.getCurrentUser();
        // Without a cached user the request is still built and sent, just without a purchaser ID.
        if(user != null){
            data.setPurchaserID(user.getPurchaserID());
        }
        data.setCategoryID(homeInfoBean.getCategoryID());
        data.setLogoUrl(homeInfoBean.getLogoUrl());
        data.setSupplyGroupID(homeInfoBean.getSupplyGroupID());
        data.setSupplyShopID(homeInfoBean.getSupplyShopID());
        data.setSupplyShopName(homeInfoBean.getSupplyShopName());
        req.setData(data);
        return ShopApi.api.collectShop(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Unlike the other builders, this returns null when no user is cached, so callers must check
     * before chaining; showSupplierInfo does.
     */
    public static Observable<Object> cancelCollectShop(String shopID){
        UserBean user = CacheStore.getCurrentUser();
        if(user == null) return null;
        BaseReq<CancelCollectShopReq> req = new BaseReq<>();
        CancelCollectShopReq data = new CancelCollectShopReq();
        data.setPurchaserID(user.getPurchaserID());
        data.setSupplyShopID(shopID);
        req.setData(data);
        return ShopApi.api.cancelCollectShop(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Requests the shop's own product categories for the purchaser's shop, using the shop's group,
     * warehouse flag and shop ID.
     */
    public static Observable<SelfProductCategoryBean> fetchSelfProductCategory(ShopInfoBean.HomeInfoBean homeInfoBean){
        BaseReq<FetchSelfProductCategoryReq> req = new BaseReq<>();
        FetchSelfProductCategoryReq data = new FetchSelfProductCategoryReq();
        UserBean user = CacheStore.getCurrentUser();
        if(user != null){
            data.setPurchaserID(user.getPurchaserID());
            data.setPurchaserShopID(user.getShopID());
        }
        data.setGetResource(1);
        data.setGroupID(homeInfoBean.getSupplyGroupID());
        data.setIsWareHourse(homeInfoBean.getFetchIsWareHourse());
        data.setShopID(homeInfoBean.getSupplyShopID());
        req.setData(data);
        return ShopApi.api.getSelfProductCategory(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Looks up shop info for the supplier group and shop that the product belongs to.
     */
    public static Observable<ShopInfoBean> fetchShopInfo(ProductBean productBean){
        BaseReq<FetchShopInfoReq> req = new BaseReq<>();
        FetchShopInfoReq data = new FetchShopInfoReq();
        UserBean user = CacheStore.getCurrentUser();
        if(user != null){
            data.setPurchaserID(user.getPurchaserID());
            data.setPurchaserShopID(user.getShopID());
        }
        data.setSupplyGroupID(productBean.getGroupID());
        data.setSupplyShopID(productBean.getSupplierShopID());
        req.setData(data);
        return ShopApi.api.getShopInfo(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    @Override
    public void attachView(ShopCenterView view) {
        this.view = view;
    }

    /**
     * The Disposable parameter and throws clause let these methods serve as doOnSubscribe
     * consumers and doFinally actions. Showing never checks isActive, while every hide does,
     * because doFinally can run after the view has gone.
     */
    private void showCollectLoading(io.reactivex.disposables.Disposable d) throws Exception{
        view.showLoading2();
    }

    private void hideCollectLoading() throws Exception{
        if(view.isActive()) view.hideLoading();
    }

    private void showCancelLoading(io.reactivex.disposables.Disposable d) throws Exception{
        view.showLoading2();
    }

    private void hideCancelLoading() throws Exception{
        if(view.isActive()) view.hideLoading();
    }

    private void showActivityLoading(io.reactivex.disposables.Disposable d) throws Exception{
        view.showLoading2();
    }

    private void hideActivityLoading() throws Exception{
        if(view.isActive()) view.hideLoading();
    }

    private void showMessageLoading(io.reactivex.disposables.Disposable d) throws Exception{
        view.showLoading2();
    }

    private void hideMessageLoading() throws Exception{
        if(view.isActive()) view.hideLoading();
    }

    private void showSelfCategoryLoading(io.reactivex.disposables.Disposable d) throws Exception{
        view.showLoading2();
    }

    private void hideSelfCategoryLoading() throws Exception{
        if(view.isActive()) view.hideLoading();
    }

    private void showShopInfoLoading(io.reactivex.disposables.Disposable d) throws Exception{
        view.showLoading2();
    }

    private void hideShopInfoLoading() throws Exception{
        if(view.isActive()) view.hideLoading();
    }

    @Override
    public void showSupplierInfo(ShopInfoBean.HomeInfoBean homeInfoBean) {
        // Cancels the collection of the shop. On success it toasts and calls setCollected(false);
        // with no cached user nothing is sent and no loading is shown.
        Observable<Object> cancel = cancelCollectShop(homeInfoBean.getSupplyShopID());
        if(cancel == null) return;
        cancel
                .doOnSubscribe(this::showCancelLoading)
                .doFinally(this::hideCancelLoading)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        // Error toasts are skipped when the view is inactive, but the success path
                        // below calls the view without that check.
                        if(view.isActive()) view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object object) {
                        view.showToast("取消收藏店铺成功");
                        view.setCollected(false);
                    }
                });
    }

    @Override
    public void showShopInfo(ShopInfoBean.HomeInfoBean homeInfoBean) {
        // Collects the shop. On success it toasts and marks the view as collected with
        // setCollected(true).
        collectShop(homeInfoBean)
                .doOnSubscribe(this::showCollectLoading)
                .doFinally(this::hideCollectLoading)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if(view.isActive()) view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object object) {
                        view.showToast("收藏店铺成功");
                        view.setCollected(true);
                    }
                });
    }

    @Override
    public void showShopHomeInfo(ShopInfoBean.HomeInfoBean homeInfoBean) {
        this.fetchSelfProductCategory(homeInfoBean)
            .doOnSubscribe(this::showSelfCategoryLoading)
            .doFinally(this::hideSelfCategoryLoading)
            .subscribe(new ApiObserver<SelfProductCategoryBean>() {
                @Override
                public void onError(UseCaseException e) {
                    if(view.isActive()) view.showToast(e.getMessage());
                }

                @Override
                public void onSuccess(SelfProductCategoryBean productCategoryBean) {
                    // The categories are cached before the view displays them, so the cache is
                    // already filled when showProductCategories runs.
                    SelfProductCategoryCache.cacheThirdLevel(productCategoryBean);
                    view.showProductCategories(productCategoryBean);
                }
            });
    }

    @Override
    public void showError(String shopID) {
        // Loads the activity list and hands it to showActivityList; nothing happens without a
        // cached user.
        UserBean user = CacheStore.getCurrentUser();
        if(user == null) return;
        ActivityListReq activityListReq = new ActivityListReq();
        activityListReq.setPageNum(1);
        // Page 1 with a page size of 999 asks for the whole list in one response.
        activityListReq.setPageSize(999);
        activityListReq.setDiscountType(1);
        activityListReq.setPurchaserID(user.getPurchaserID());
        activityListReq.setShopID(user.getShopID());
        // The shopID argument is sent as the group ID, while the shop ID comes from the current
        // user.
        activityListReq.setGroupID(shopID);
        BaseReq<ActivityListReq> req = new BaseReq<>();
        req.setData(activityListReq);
        ShopApi.api.getActivityList(req)
            .compose(RxSchedulers.applySchedulersOnly())
            .map(new DataMapper<>())
            .doOnSubscribe(this::showActivityLoading)
            .doFinally(this::hideActivityLoading)
            .subscribe(new ApiObserver<ActivityResp>() {
                @Override
                public void onError(UseCaseException e) {
                    // Errors from this flow go to view.showError instead of a toast.
                    if(view.isActive()) view.showError(e);
                }

                @Override
                public void onSuccess(ActivityResp activityResp) {
                    if(view.isActive()) view.showActivityList(activityResp);
                }
            });
    }

    @Override
    public void showMessage(String receiver) {
        // The user is only checked for presence; none of its fields are put into the request.
        if(CacheStore.getCurrentUser() == null) return;
        BaseReq<StartIMReq> req = new BaseReq<>();
        StartIMReq imReq = new StartIMReq();
        imReq.setReceiveType("2");
        imReq.setServiceType("0");
        imReq.setTopicType("1");
        imReq.setReceiver(receiver);
        req.setData(imReq);
        UserMessageApi.service.startIm(req).compose(RxSchedulers.applySchedulersOnly()).map(new DataMapper<>())
            .doOnSubscribe(this::showMessageLoading)
            .doFinally(this::hideMessageLoading)
            .subscribe(new ApiObserver<UserMessageBean>() {
                @Override
                public void onError(UseCaseException e) {
                    if(view.isActive()) view.showToast(e.getMessage());
                }

                @Override
                public void onSuccess(UserMessageBean userMessageBean) {
                    // A null result is ignored silently, and no toast is shown.
                    if(userMessageBean != null){
                        view.showUserMessage(userMessageBean);
                    }
                }
            });
    }

    /**
     * Continues only for cooperation statuses 1 and 3. It then requests the supplier group's
     * parameters and opens SupplierStatusActivity when the first returned parameter's value is 2.
     * Loading is handled by applyWithLoading with the ActivityObserver, not the show and hide
     * helpers.
     */
    public void loadGroupParamsAndNavigate(ShopInfoBean.BaseInfoBean baseInfo, ShopInfoBean.HomeInfoBean homeInfo) {
        if (homeInfo.getCooperationShopStatus() == 1
                || homeInfo.getCooperationShopStatus() == 3) {
            BaseReq<GroupParameReq> req = new BaseReq<>();
            GroupParameReq parSetReq = new GroupParameReq();
            parSetReq.setFlag("1");
            parSetReq.setParameTypes("4");
            parSetReq.setGroupID(homeInfo.getSupplyGroupID());
            req.setData(parSetReq);
            ActivityObserver<List<GroupParams>> request = new ActivityObserver<List<GroupParams>>(view) {
                @Override
                public void onSuccess(List<GroupParams> groupParams) {
                    // Only the first parameter in the list is inspected.
                    if (groupParams.get(0).getParameValue() == 2) {
                        SupplierStatusActivity.launch(homeInfo.getSupplyGroupID(), baseInfo.getGroupName());
                    }
                }
            };
            // AutoDispose ties the subscription to the view's lifecycle owner, so it is disposed
            // when that lifecycle ends instead of relying on isActive checks.
            LoginApi.Instance.getGroupParameters(req)
                    .compose(RxSchedulers.applyWithLoading(request))
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                    .subscribe(request);
        }
    }

    @Override
    public void showProductDetail(ProductBean product) {
        // The first step of the product-detail chain; each later step below runs its own request
        // with its own loading indicator.
        this.fetchShopInfo(product).doOnSubscribe(this::showShopInfoLoading)
            .doFinally(this::hideShopInfoLoading)
            .subscribe(new ApiObserver<ShopInfoBean>() {
                @Override
                public void onError(UseCaseException e) {
                    if(view.isActive()) view.showToast(e.getMessage());
                }

                @Override
                public void onSuccess(ShopInfoBean shopInfoBean) {
                    // When the view is inactive, none of the three follow-up steps run.
                    if(view.isActive()){
                        view.showShopDetail(shopInfoBean);
                        // The home info from this response feeds the category load and the
                        // cooperation-status check, so both run only after shop info arrives.
                        ShopCenterPresenter2.this.showShopHomeInfo(shopInfoBean.getHomeInfo());
                        loadGroupParamsAndNavigate(shopInfoBean.getBaseInfo(),shopInfoBean.getHomeInfo());
                    }
                }
            });
    }

}

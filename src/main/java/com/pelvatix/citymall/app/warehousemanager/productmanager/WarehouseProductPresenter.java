/*
 * Drives a warehouse product screen: it finds the purchaser's first signed warehouse group and
 * that group's product categories, pages through the group's warehouse products filtered by the
 * categories chosen in the view, exports that list, opens a warehouse, and changes cart quantities
 * one spec at a time. Every request reads the current user from CacheStore and does nothing when
 * there is none. The group ID found by loadCategories is shared state that loadProducts and
 * exportProducts send as the supplier ID, so they send null until categories have loaded. Each
 * request shows a loading indicator on subscribe and hides it in doFinally, and the callbacks
 * touch the view only while it reports active.
 */
package com.pelvatix.citymall.app.warehousemanager.productmanager;

import android.text.TextUtils;

import com.pelvatix.citymall.app.main.cart.CartPresenter;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.app.warehousemanager.WarehouseStartActivity;
import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReq;
import com.pelvatix.citymall.bean.event.RefreshCart;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.purchase.PurchaseExportResp;
import com.pelvatix.citymall.bean.shop.FetchSelfProductCategoryReq;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseApplyReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseApplyResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseOpenResp;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.api.ProductApi;
import com.pelvatix.citymall.api.ShopApi;
import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.cache.CacheStore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Collections;
import java.util.List;

import lib.common.base.utils.CollectionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * attachView must run before any other method, since every path dereferences view with no null
 * check.
 */
public class WarehouseProductPresenter implements Presenter {

    private WarehouseProductView view;

    /**
     * Last page that loaded successfully. It starts at 1 and changes only in a successful product
     * response, so a failed loadMore leaves it as it was and the next loadMore asks for the same
     * page again.
     */
    private int loadedPage = 1;
    /**
     * Page for the next request: refresh sets it to 1 and loadMore to loadedPage + 1, e.g.
     * loadedPage 3 gives page 4.
     */
    private int pageNum;

    /**
     * Third-level categories from the last category response that had a non-empty second level;
     * null until then.
     */
    private List<SelfProductCategoryBean.LevelBean> categoryLevels;

    /**
     * ID of the first group in the warehouse apply list, set in fetchCategoryAfterGroup and sent
     * as the supplier ID in product and export requests.
     */
    private String groupId;

    static WarehouseProductPresenter newInstance() {
        return new WarehouseProductPresenter();
    }

    public void attachView(WarehouseProductView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    public void loadMore(boolean showLoading) {
        pageNum = loadedPage + 1;
        loadProducts(showLoading);
    }

    /**
     * Asks the server to export the same filtered warehouse product list that loadProducts
     * fetches, but without paging. A null or empty email sends IsBindEmail "0" and no address;
     * otherwise it sends "1" plus the email. On success the view gets the email taken from the
     * response, not the argument.
     */
    public void exportProducts(String email) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;

        BaseReq<ProductListReq> req = new BaseReq<>();
        ProductListReq data = new ProductListReq();
        data.setActionType("wareHouse");
        data.setIsWareHourse("1");
        data.setPurchaserID(user.getPurchaserID());
        data.setPurchaserShopID(user.getShopID());
        data.setSupplierID(groupId);
        data.setShopProductCategorySubID(view.getSubCategoryId());
        data.setShopProductCategoryThreeID(view.getThirdCategoryId());

        req.setData(data);
        if (TextUtils.isEmpty(email)) {
            data.setIsBindEmail("0");
        } else {
            data.setIsBindEmail("1");
            data.setEmail(email);
        }

        req.setData(data);
        WarehouseApi.service.exportPurchaseList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showExportLoading)
                .doFinally(this::hideExportLoading)
                .subscribe(new ApiObserver<PurchaseExportResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (!view.isActive()) {
                            return;
                        }
                        // Two specific server codes lead to the permission-denied screen and to a
                        // fixed toast; any other code shows the server's message.
                        if (TextUtils.equals(e.getCode(), "00120112037")) {
                            view.showExportPermissionDenied();
                        } else if (TextUtils.equals(e.getCode(), "00120112038")) {
                            view.showToast("当前没有可导出的数据");
                        } else {
                            view.showExportError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(PurchaseExportResp data) {
                        if (view.isActive() && data != null) {
                            view.onExportSuccess(data.getEmail());
                        }
                    }
                });
    }

    public List<SelfProductCategoryBean.LevelBean> getCategoryLevels() {
        return categoryLevels;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Chains two requests: page 1 (20 rows) of formally signed warehouse applies, then, through
     * flatMap, the categories of the first group. If the apply list is empty the chain emits no
     * category result, and doFinally still hides the loading indicator.
     */
    public void loadCategories() {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;

        BaseReq<WarehouseApplyReq> req = new BaseReq<>();
        WarehouseApplyReq data = new WarehouseApplyReq();
        data.setPageNum("1");
        data.setPageSize("20");
        data.setActionType("formalSigned");
        data.setPurchaserID(user.getPurchaserID());
        data.setSource("app");
        req.setData(data);

        WarehouseApi.service.getWarehouseApply(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .flatMap(this::fetchCategoryAfterGroup)
                .doOnSubscribe(this::showCategoryLoading)
                .doFinally(this::hideCategoryLoading)
                .subscribe(new ApiObserver<SelfProductCategoryBean>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(SelfProductCategoryBean bean) {
                        if (view.isActive()) {
                            // An empty second level only calls setSecondLevelVisible(true).
                            // categoryLevels and the category list change only when a second level
                            // exists.
                            if (CollectionUtils.isEmpty(bean.getSecondLevel())) {
                                view.setSecondLevelVisible(true);
                            } else {
                                view.setSecondLevelVisible(false);
                                categoryLevels = bean.getThirdLevel();
                                view.showCategories(bean);
                            }
                        }
                    }
                });
    }

    /**
     * Neither user nor shop is null-checked, so both must be non-null. They are handed back
     * unchanged to onWarehouseOpened together with the response.
     */
    public void openWarehouse(UserBean user, PurchaseShop shop) {
        WarehouseStartActivity.requestOpenWarehouse(shop.getShopID(), user.getPurchaserID())
                .doOnSubscribe(this::showOpenLoading)
                .doFinally(this::hideOpenLoading)
                .subscribe(new ApiObserver<WarehouseOpenResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(WarehouseOpenResp data) {
                        if (view.isActive()) {
                            view.onWarehouseOpened(data, user, shop);
                        }
                    }
                });
    }

    /**
     * Updates the cart for this one spec. shopcartNum is copied from shopcartNumCopy only after
     * the server accepts the change. On failure the spec keeps its old count, and doOnError
     * redraws the list before onFailure shows the message.
     */
    public void addToCart(ProductBean.SpecsBean spec) {
        if (spec == null) return;
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
        CartPresenter.updateCartInfo(Collections.singletonList(spec), user)
                .doOnError(this::onAddCartError)
                .doOnSubscribe(this::showCartLoading)
                .doFinally(this::hideCartLoading)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (view.isActive()) {
                            spec.setShopcartNum(spec.getShopcartNumCopy());
                            onCartUpdated(spec);
                        }
                    }
                });
    }

    /**
     * Syncs this one spec with the cart through CartPresenter.syncCartSpecs. Only on success is
     * its local count set to 0; on error the list is redrawn from the unchanged spec.
     */
    public void removeFromCart(ProductBean.SpecsBean spec) {
        if (spec == null) return;
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;

        CartPresenter.syncCartSpecs(Collections.singletonList(spec), user)
                .doOnError(this::onRemoveCartError)
                .doOnSubscribe(this::showRemoveLoading)
                .doFinally(this::hideRemoveLoading)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (view.isActive()) {
                            spec.setShopcartNum(0.0);
                            onCartUpdated(spec);
                        }
                    }
                });
    }

    /**
     * Restarts at page 1, so showProducts later receives append false and replaces the list.
     */
    public void refresh(boolean showLoading) {
        pageNum = 1;
        loadProducts(showLoading);
    }

    private void loadProducts(boolean showLoading) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;

        BaseReq<ProductListReq> req = new BaseReq<>();
        ProductListReq data = new ProductListReq();
        // Copied to a final local so the success callback records the page this request asked for,
        // even if refresh or loadMore changes pageNum while it is in flight.
        final int requestedPage = pageNum;
        data.setPageNum(requestedPage);
        data.setPageSize(20);
        data.setIsWareHourse("1");
        data.setActionType("wareHouse");
        data.setPurchaserID(user.getPurchaserID());
        data.setPurchaserShopID(user.getShopID());
        data.setSupplierID(groupId);
        data.setShopProductCategorySubID(view.getSubCategoryId());
        data.setShopProductCategoryThreeID(view.getThirdCategoryId());
        req.setData(data);

        ProductApi.Instance.getProductList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showProductLoading(showLoading, disposable))
                .doFinally(this::hideProductLoading)
                .subscribe(new ApiObserver<List<ProductBean>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(List<ProductBean> data) {
                        if (view.isActive()) {
                            // Append is true for any page after the first: page 2 adds to the
                            // list, page 1 replaces it.
                            loadedPage = requestedPage;
                            view.showProducts(data, loadedPage != 1);
                        }
                    }
                });
    }

    // Takes the first group of the apply list and loads its categories
    private ObservableSource<SelfProductCategoryBean> fetchCategoryAfterGroup(WarehouseApplyResp resp) throws Exception {
        // A null response or no groups gives an empty observable. The flatMap then completes
        // without a category item, and groupId keeps its earlier value.
        if (resp == null || CollectionUtils.isEmpty(resp.getGroupInfos())) {
            return Observable.empty();
        }
        WarehouseDetailResp.GroupInfoBean info = resp.getGroupInfos().get(0);
        if (info != null) {
            // Set as a side effect before the category request, which reads it; later product and
            // export requests read it too.
            groupId = info.getGroupID();
            return fetchSelfProductCategories();
        }
        return Observable.empty();
    }

    /**
     * Requests categories for the current groupId with the warehouse flag set, so it relies on
     * fetchCategoryAfterGroup having set groupId first.
     */
    private Observable<SelfProductCategoryBean> fetchSelfProductCategories() {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return null;
        BaseReq<FetchSelfProductCategoryReq> req = new BaseReq<>();
        FetchSelfProductCategoryReq data = new FetchSelfProductCategoryReq();
        data.setGetResource(1);
        data.setGroupID(groupId);
        data.setPurchaserShopID(user.getShopID());
        data.setIsWareHourse(1);
        data.setPurchaserID(user.getPurchaserID());
        req.setData(data);
        return ShopApi.api.getSelfProductCategory(req).compose(RxSchedulers.applySchedulersOnly()).map(new DataMapper<>());
    }

    /**
     * Runs only after a successful cart change while the view is active. It updates the shared
     * CartUtil cache, posts RefreshCart on the default EventBus for other subscribers, and redraws
     * this list.
     */
    private void onCartUpdated(ProductBean.SpecsBean spec) {
        CartUtil.CartCache.updateSpec(spec, false);
        EventBus.getDefault().post(new RefreshCart());
        view.refreshList();
    }

    /**
     * Redraws the rows from the spec, whose shopcartNum the failed call left unchanged.
     */
    private void onAddCartError(Throwable e) throws Exception {
        if (view.isActive()) {
            view.refreshList();
        }
    }

    /**
     * The show helpers call the view without an isActive check, while every hide helper checks it,
     * because doFinally can run after the view is no longer active.
     */
    private void showCartLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideCartLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void onRemoveCartError(Throwable throwable) throws Exception {
        if (view.isActive()) {
            view.refreshList();
        }
    }

    private void showRemoveLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideRemoveLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void hideOpenLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showOpenLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideCategoryLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showCategoryLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideProductLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Only showing the indicator is optional; hideProductLoading still calls hideLoading after
     * every product request.
     */
    private void showProductLoading(boolean show, io.reactivex.disposables.Disposable disposable) throws Exception {
        if (show) {
            view.showLoading2();
        }
    }

    private void showExportLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideExportLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Only category loading starts here; products are requested separately through refresh or
     * loadMore.
     */
    @Override
    public void start() {
        loadCategories();
    }
}

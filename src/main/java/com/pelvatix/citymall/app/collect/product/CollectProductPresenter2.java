/*
 * Drives a screen that lists the current user's collected products: it fetches the product list
 * and category tabs over the network, puts the results into the attached view, and handles cart
 * count changes, cancelling collections and adding products to a purchase template. Each request
 * is built from the cached current user, and the product request also reads the view's current
 * filter, category and keyword. The tab response is kept in a field with an extra first entry
 * inserted, so later tab queries can reuse it. Cart updates refresh a shared cart cache and post a
 * RefreshCart event. attachView has to come first, because most methods use the view without a
 * null check.
 */
package com.pelvatix.citymall.app.collect.product;

import android.text.TextUtils;

import com.pelvatix.citymall.app.main.cart.CartPresenter;
import com.pelvatix.citymall.app.main.category.productDetail.ProductDetailPresenterImpl;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.collect.CollectAddTemplate;
import com.pelvatix.citymall.bean.collect.CollectProductReq;
import com.pelvatix.citymall.bean.collect.CollectProductResp;
import com.pelvatix.citymall.bean.collect.CollectProductTabReq;
import com.pelvatix.citymall.bean.collect.CollectProductTabResp;
import com.pelvatix.citymall.bean.event.RefreshCart;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.CollectApi;
import com.pelvatix.citymall.api.PurchaseApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import lib.common.base.utils.CollectionUtils;

public class CollectProductPresenter2 implements CollectProductPresenter {

    /**
     * Cached tab response that queryTabs reuses instead of calling the network again;
     * addAllCategory replaces it, and it stays null when a fetch returned null.
     */
    private CollectProductTabResp tabResp;
    /**
     * Set only by attachView and null until then; callbacks check isActive before touching the UI,
     * but the show-loading helpers and start do not.
     */
    private CollectProductView view;

    private void hideListLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * The Disposable parameter is unused; it is there only so the method fits doOnSubscribe as a
     * method reference, which is also why the other show-loading helpers take one.
     */
    private void showTabLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideTabLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Callback that start passes to CartUtil.loadCart: it hides the loading that start showed,
     * then loads products with their own loading indicator.
     */
    private void reloadProducts() {
        if (view.isActive()) {
            view.hideLoading();
            loadProducts(true);
        }
    }

    public CollectProductPresenter2() {
    }


    public static CollectProductPresenter2 newInstance() {
        return new CollectProductPresenter2();
    }

    /**
     * Mode 1 shows category tabs and mode 2 shows the filter items; any other value, such as the 3
     * that start uses just to prefetch, shows nothing.
     */
    private void showTab(int mode) {
        if (mode == 1) {
            view.showCategoryTabs(tabResp);
        } else if (mode == 2) {
            view.showAllFilterItems(tabResp);
        }
    }

    /**
     * The filter, category and keyword are read from the view at call time, so each call returns
     * the list for whatever the view shows at that moment.
     */
    private Observable<CollectProductResp> fetchProducts(UserBean userBean) {
        BaseReq<CollectProductReq> req = new BaseReq<>();

        CollectProductReq data = new CollectProductReq();

        data.setEmployeeID(userBean.getPurchaserUserID());

        data.setIsEffect(view.getAllFilterValue());
        data.setPurchaserID(userBean.getPurchaserID());
        data.setPurchaserShopID(userBean.getShopID());

        data.setCategoryThreeID(view.getCategoryId());
        data.setProductName(view.getSearchKeyword());

        req.setData(data);

        return CollectApi.service.getCollectProducts(req).compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Unlike fetchProducts, the tab request carries only purchaser and employee IDs, so the tabs
     * do not depend on the view's filters.
     */
    private Observable<CollectProductTabResp> fetchTabs(UserBean userBean) {
        BaseReq<CollectProductTabReq> req = new BaseReq<>();

        CollectProductTabReq data = new CollectProductTabReq();
        data.setPurchaserID(userBean.getPurchaserID());
        data.setEmployeeID(userBean.getPurchaserUserID());
        req.setData(data);

        return CollectApi.service.getCollectProductTabs(req).compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    private void hideBatchLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showBatchLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }


    /**
     * The result of the cancel call is ignored; it only orders the tab fetch after the cancel
     * succeeds in the cancelCollect chain.
     */
    private ObservableSource<CollectProductTabResp> fetchTabsAfterProducts(UserBean userBean, Object data)
            throws Exception {
        return fetchTabs(userBean);
    }

    /**
     * Inserts a synthetic first category whose count is the overall total, for example categories
     * A(3) and B(5) with total 8 become [label(8), A(3), B(5)]. It changes the response's own list
     * in place, so one response object passed in twice would gain two such entries.
     */
    private void addAllCategory(CollectProductTabResp tabResp) {
        this.tabResp = tabResp;
        if (tabResp != null && tabResp.getCategoryInfo() != null) {
            CollectProductTabResp.CategoryInfoBean allCategory = new CollectProductTabResp.CategoryInfoBean();
            allCategory.setCategoryThreeName("全部商品");
            allCategory.setCategoryThreeNum(this.tabResp.getTotal());
            this.tabResp.getCategoryInfo().add(0, allCategory);
        }
    }

    /**
     * resetFilters has to run before fetchProducts, because fetchProducts reads the filter values
     * from the view and should request the list with the reset filters.
     */
    private ObservableSource<CollectProductResp> fetchProductsAfterTabs(UserBean userBean,
            CollectProductTabResp tabResp) throws Exception {
        addAllCategory(tabResp);
        view.resetFilters();
        return fetchProducts(userBean);
    }

    @Override
    public void attachView(CollectProductView collectProductView) {
        CollectionUtils.checkNotNull(collectProductView);
        this.view = collectProductView;
    }

    /**
     * Sends the single spec to CartPresenter.updateCartInfo. On failure, doOnError first redraws
     * the list so the row drops the unsaved count, and then onFailure shows the message.
     */
    @Override
    public void increaseSpec(ProductBean.SpecsBean specsBean) {
        if (specsBean == null) {
            return;
        }

        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }

        CartPresenter
                .updateCartInfo(Collections.singletonList(specsBean), userBean)
                .doOnError(this::handleAddCartError)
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
                    public void onSuccess(Object o) {
                        if (view.isActive()) {
                            // Commits the edited count held in the copy field as the real cart
                            // count, and only after the server accepted it.
                            specsBean.setShopcartNum(specsBean.getShopcartNumCopy());
                            onCartUpdated(specsBean);
                        }
                    }
                });
    }

    private void handleAddCartError(Throwable throwable) throws Exception {
        if (view.isActive()) {
            view.refreshList();
        }
    }


    private void showCartLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Shared success path for add and remove: update the local cart cache, post RefreshCart so
     * other cart listeners can update, then redraw this list.
     */
    private void onCartUpdated(ProductBean.SpecsBean specsBean) {
        CartUtil.CartCache.updateSpec(specsBean, false);
        EventBus.getDefault().post(new RefreshCart());
        view.refreshList();
    }

    private void hideCartLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Same flow as increaseSpec but through syncCartSpecs; on success the spec's cart count is
     * forced to 0 rather than taken from the copy field.
     */
    @Override
    public void removeSpec(ProductBean.SpecsBean specsBean) {
        if (specsBean == null) {
            return;
        }

        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }

        CartPresenter
                .syncCartSpecs(Collections.singletonList(specsBean), userBean)
                .doOnError(this::handleRemoveCartError)
                .doOnSubscribe(this::showDeleteLoading)
                .doFinally(this::hideDeleteLoading)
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
                            specsBean.setShopcartNum(0);
                            onCartUpdated(specsBean);
                        }
                    }
                });
    }

    private void handleRemoveCartError(Throwable throwable) throws Exception {
        if (view.isActive()) {
            view.refreshList();
        }
    }

    private void showDeleteLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideDeleteLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * A cached response is shown at once with no request; mode 3 only fetches and caches. Without
     * a current user nothing happens and no loading is shown.
     */
    @Override
    public void queryTabs(int mode) {
        if (tabResp != null) {
            if (mode != 3) {
                showTab(mode);
            }

            return;
        }

        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }

        fetchTabs(userBean)
                .doOnSubscribe(this::showTabLoading)
                .doFinally(this::hideTabLoading)
                .subscribe(new ApiObserver<CollectProductTabResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CollectProductTabResp collectProductTabResp) {
                        if (view.isActive()) {
                            addAllCategory(collectProductTabResp);

                            if (mode != 3) {
                                showTab(mode);
                            }
                        }
                    }
                });
    }

    /**
     * The showLoading flag controls only the start indicator; hideListLoading runs on every
     * finish, so the caller's own loading is also cleared.
     */
    @Override
    public void loadProducts(boolean showLoading) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }

        fetchProducts(userBean)
                .doOnSubscribe(disposable -> showLoadingIf(showLoading, disposable))
                .doFinally(this::hideListLoading)
                .subscribe(new ApiObserver<CollectProductResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CollectProductResp products) {
                        if (view.isActive()) {
                            view.showProducts(products);
                        }
                    }
                });
    }

    /**
     * Order of steps: start the tab prefetch (skipped in search mode), show loading, then load the
     * cart; products are fetched only when the cart load calls back reloadProducts.
     */
    @Override
    public void start() {
        if (!view.isSearchMode()) {
            queryTabs(3);
        }

        view.showLoading2();

        CartUtil.loadCart(this::reloadProducts);
    }

    private void showLoadingIf(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            view.showLoading2();
        }
    }

    private void showProductLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideProductLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * An empty or null list, or a null cancel observable, returns before any loading is shown or
     * request is sent.
     */
    @Override
    public void cancelCollect(List<ProductBean> products) {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }

        List<String> ids = new ArrayList<>();
        if (!CollectionUtils.isEmpty(products)) {
            for (ProductBean product : products) {
                ids.add(product.getProductID());
            }
        }

        if (CollectionUtils.isEmpty(ids)) {
            return;
        }

        Observable<?> cancel = ProductDetailPresenterImpl.cancelCollectProducts(ids);
        if (cancel == null) {
            return;
        }

        // Chain of cancel, then tabs, then stored tabs plus reset filters, then products, under
        // one loading indicator; a failure at any step skips the rest and goes to onFailure,
        // leaving the old tab cache in place.
        cancel.flatMap(o -> fetchTabsAfterProducts(userBean, o))
                .flatMap(collectProductTabResp -> fetchProductsAfterTabs(userBean, collectProductTabResp))
                .doOnSubscribe(this::showProductLoading)
                .doFinally(this::hideProductLoading)
                .subscribe(new ApiObserver<CollectProductResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CollectProductResp products) {
                        if (view.isActive()) {
                            view.showProducts(products);
                        }
                    }
                });
    }

    /**
     * Each product becomes one template entry; its spec IDs are joined with commas, for example
     * specs 11 and 12 give "11,12", and a product without specs leaves the spec field unset. A
     * null or empty products list still sends the request, with an empty list.
     */
    @Override
    public void purchaseProducts(List<ProductBean> products) {
        UserBean userBean = CacheStore.getCurrentUser();

        if (userBean == null)
            return;

        List<CollectAddTemplate.ListBean> list = new ArrayList<>();

        if (!CollectionUtils.isEmpty(products)) {
            for (ProductBean bean : products) {
                CollectAddTemplate.ListBean listBean = new CollectAddTemplate.ListBean();

                listBean.setProductID(bean.getProductID());
                listBean.setSupplyShopID(bean.getSupplierShopID());
                listBean.setProductCategoryID(bean.getCategoryThreeID());

                List<String> specIds = new ArrayList<>();

                if (!CollectionUtils.isEmpty(bean.getSpecs())) {
                    for (ProductBean.SpecsBean spec : bean.getSpecs()) {
                        specIds.add(String.valueOf(spec.getProductSpecID()));
                    }
                }

                if (!CollectionUtils.isEmpty(specIds)) {
                    listBean.setProductSpecID(TextUtils.join(",", specIds));
                }

                list.add(listBean);
            }
        }

        BaseReq<CollectAddTemplate> req = new BaseReq<>();

        CollectAddTemplate data = new CollectAddTemplate();

        data.setFlag(UserSession.getParamValue());
        data.setPurchaserID(userBean.getPurchaserID());
        data.setPurchaserShopID(userBean.getShopID());

        data.setList(list);

        req.setData(data);

        PurchaseApi.api.addCollectTemplate(req).compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showBatchLoading)
                .doFinally(this::hideBatchLoading)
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
                            view.showToast("批量新增采购模板成功");
                        }
                    }
                });
    }
}

/*
 * Loads a paged product list for the view's current tab and category, and applies add and remove
 * cart changes for single specs. Paging state lives in three int fields: pageNum is the page about
 * to be requested, loadedPage is the last page shown, and latestRequest is a counter that lets
 * only the newest list response reach the view. attachView must run before start or any load,
 * because the callbacks use view without a null check. start loads the cart first and then
 * requests the first page with loading shown.
 */
package com.pelvatix.citymall.app.main.home.union;

import com.pelvatix.citymall.app.main.cart.CartPresenter;
import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReq;
import com.pelvatix.citymall.bean.event.RefreshCart;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.ProductApi;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnionProductPresenter implements Presenter<UnionView> {
    private UnionView view;

    /**
     * Last page whose results reached the view. loadNextPage builds on it, so a failed request
     * leaves it unchanged and the same page is asked for again.
     */
    private int loadedPage = 1;
    private int pageNum;// 将要加载的页码
    /**
     * Incremented for each request; a list response is applied only if its captured id still
     * equals this value.
     */
    private int latestRequest;

    static UnionProductPresenter newInstance() {
        return new UnionProductPresenter();
    }

    public void reloadFirstPage(boolean showLoading) {
        pageNum = 1;
        requestProducts(showLoading);
    }

    public void loadNextPage(boolean showLoading) {
        // After pages 1 to 3 have been shown, loadedPage is 3, so this asks for page 4.
        pageNum = loadedPage + 1;
        requestProducts(showLoading);
    }

    private void requestProducts(boolean showLoading) {
        BaseReq<ProductListReq> baseReq = new BaseReq<>();
        // Captured per request: if reloadFirstPage (id 1) is followed by loadNextPage (id 2)
        // before id 1 answers, the reply to id 1 is dropped in onSuccess.
        final int requestId = ++latestRequest;

        ProductListReq data = new ProductListReq();
        data.setPageNum(pageNum);
        data.setPageSize(20);
        data.setActionType("union_module");
        // With no cached user, the purchaser and shop ids stay unset and the request goes out
        // without them.
        UserBean user = CacheStore.getCurrentUser();
        if (user != null) {
            data.setPurchaserID(user.getPurchaserID());
            data.setPurchaserShopID(user.getShopID());
        }
        // Tab and category are read from the view at request time, so a tab switch followed by
        // reloadFirstPage asks with the new filters.
        data.setLabelIds(view.getTabId());
        data.setCategoryID(view.getCategoryId());

        baseReq.setData(data);
        ProductApi.Instance.getProductList(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> onListLoadStart(showLoading, disposable))
                .doFinally(this::onListLoadFinally)
                .subscribe(new ApiObserver<List<ProductBean>>() {

                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive())
                            view.showError(e);
                    }

                    @Override
                    public void onSuccess(List<ProductBean> data) {
                        if (view.isActive() && requestId == latestRequest) {
                            // pageNum can be read here because any newer request would have
                            // changed latestRequest and failed the check above, so pageNum still
                            // holds this request's page.
                            loadedPage = pageNum;
                            // Page 1 replaces the list, and any later page, such as 2, is
                            // appended.
                            boolean isLoadMore = loadedPage != 1;//非首页时追加到列表
                            view.showProducts(data, isLoadMore);
                        }
                    }
                });
    }

    private void onListLoadStart(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading)
            view.showLoading2();
    }

    private void onListLoadFinally() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }

    /**
     * Sends the single spec through CartPresenter.updateCartInfo; a null spec or no cached user
     * returns without a request. doOnError redraws the list so rows show the bean's unchanged
     * count, and onFailure shows the message as a toast.
     */
    public void addToCart(ProductBean.SpecsBean bean) {
        if (bean == null)
            return;
        UserBean user = CacheStore.getCurrentUser();
        if (user == null)
            return;
        CartPresenter.updateCartInfo(Collections.singletonList(bean), user)
                .doOnError(this::onAddToCartError)
                .doOnSubscribe(this::onAddToCartStart)
                .doFinally(this::onAddToCartFinally)
                .subscribe(new ApiObserver<Object>() {

                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive())
                            view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object s) {
                        if (view.isActive()) {
                            // Only after the server accepts the change does the spec's cart count
                            // take the value held in shopcartNumCopy.
                            bean.setShopcartNum(bean.getShopcartNumCopy());
                            onCartUpdated(bean);
                        }
                    }
                });
    }

    private void onAddToCartStart(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void onAddToCartFinally() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }

    private void onAddToCartError(Throwable throwable) throws Exception {
        if (view.isActive())
            view.notifyDataChanged();
    }

    /**
     * Same flow as addToCart but through syncCartSpecs, and a success resets the spec's cart count
     * to 0.
     */
    public void removeFromCart(ProductBean.SpecsBean bean) {
        if (bean == null)
            return;
        UserBean user = CacheStore.getCurrentUser();
        if (user == null)
            return;
        CartPresenter.syncCartSpecs(Collections.singletonList(bean), user)
                .doOnError(this::onRemoveFromCartError)
                .doOnSubscribe(this::onRemoveFromCartStart)
                .doFinally(this::onRemoveFromCartFinally)
                .subscribe(new ApiObserver<Object>() {

                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive())
                            view.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object s) {
                        if (view.isActive()) {
                            bean.setShopcartNum(0.0);
                            onCartUpdated(bean);
                        }
                    }
                });
    }

    private void onRemoveFromCartStart(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void onRemoveFromCartFinally() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }

    private void onRemoveFromCartError(Throwable throwable) throws Exception {
        if (view.isActive())
            view.notifyDataChanged();
    }

    public void attachView(UnionView view) {
        // Later callbacks use view without a null check, so a null view is rejected here.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        // reload runs as the callback passed to CartUtil.loadCart, so the first page is requested
        // only once that load hands control back.
        CartUtil.loadCart(this::reload);
    }

    private void reload() {
        reloadFirstPage(true);
    }

    private void onCartUpdated(ProductBean.SpecsBean bean) {
        // Writes the spec into the shared cart cache, posts RefreshCart on the default EventBus
        // for any subscribers, then redraws this list.
        CartUtil.CartCache.updateSpec(bean, false);
        EventBus.getDefault().post(new RefreshCart());
        view.notifyDataChanged();
    }
}

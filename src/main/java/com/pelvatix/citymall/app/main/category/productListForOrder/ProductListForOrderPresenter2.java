/*
 * Drives a product list used while building an order: it sends paged product-list requests, checks
 * stock for a drafted order and loads the shop's own product categories, passing each result or
 * error to the attached view. requestProductList keeps the last request object, and
 * refreshProducts, loadMoreProducts and retryLoad re-send it after adjusting the shared pageNum.
 * Each network call runs through RxJava, shows a loading indicator when subscribed and hides it
 * when the stream ends. attachView must run before any request, because every callback and loading
 * hook dereferences view.
 */
package com.pelvatix.citymall.app.main.category.productListForOrder;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddReq;
import com.pelvatix.citymall.bean.order.orderAdd.StockCheckResp;
import com.pelvatix.citymall.bean.shop.FetchSelfProductCategoryReq;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.OrderApi;
import com.pelvatix.citymall.api.ProductApi;
import com.pelvatix.citymall.api.ShopApi;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProductListForOrderPresenter2 implements ProductListForOrderPresenter {

    private ProductListForOrderView view;

    /**
     * Page the next product request will send; starts at 1, is reset by refreshProducts and
     * category selection, raised by loadMoreProducts and lowered by a failed later page.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * Last request passed to requestProductList; null until the first call, which is why refresh
     * and load-more do nothing before then.
     */
    private ProductListReq request;

    @Override
    public void requestProductList(ProductListReq request, boolean showLoading) {
        // The same object is kept and mutated in place, so the caller's request gains the
        // purchaser IDs and paging fields written below.
        this.request = request;

        BaseReq<ProductListReq> baseReq = new BaseReq<>();
        UserBean currentUser = CacheStore.getCurrentUser();
        // Without a cached user the purchaser fields keep whatever the caller put in them.
        if (currentUser != null) {
            request.setPurchaserID(currentUser.getPurchaserID());
            request.setPurchaserShopID(currentUser.getShopID());
        }
        // Paging fields are written on every send, so a caller picks the page by setting pageNum
        // before calling. A selected category (the only call with showLoading) starts at page 1.
        if (showLoading) {
            pageNum = 1;
        }
        request.setPageSize(pageSize);
        request.setPageNum(pageNum);
        // These two fields are overwritten with fixed values on every send, whatever the caller
        // set.
        request.setIsWareHourse("0");
        request.setActionType("supplement");

        baseReq.setData(request);

        // doFinally runs whether the request succeeds, fails or is disposed, so hideLoading is
        // reached at every end while the view is active; the overlay itself only appears when
        // showLoading is true.
        ProductApi.Instance
                .getProductList(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoadingIfRequested(showLoading, disposable))
                .doFinally(this::hideLoadingAfterProducts)
                .subscribe(new ApiObserver<List<ProductBean>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showProductError(e.getMessage());
                        }
                        // Stepping back keeps load-more in step: a failed page 3 leaves pageNum at
                        // 2, so the next loadMoreProducts asks for 3 again. Page 1 is never
                        // lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onSuccess(List<ProductBean> e) {
                        if (view.isActive()) {
                            // pageNum is read when the reply arrives; a value above 1 tells the
                            // view to append rather than replace.
                            view.showProducts(e, pageNum > 1);
                        }
                    }
                });
    }

    private void showLoadingIfRequested(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            view.showLoading2();
        }
    }

    /**
     * Runs from doFinally for product requests, so it also ends loading after a refresh or
     * load-more that never showed the overlay.
     */
    private void hideLoadingAfterProducts() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Unlike the other show hooks it does not check view.isActive() before showing the overlay.
     */
    private void showLoadingForCategory(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoadingAfterSelfCategory() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showLoadingIfActive(Disposable disposable) throws Exception {
        if (view.isActive()) {
            view.showLoading2();
        }
    }

    private void hideLoadingAfterStockCheck() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void refreshProducts() {
        if (request != null) {
            pageNum=1;
            requestProductList(request, false);
        }
    }

    @Override
    public void loadMoreProducts() {
        if (request != null) {
            pageNum += 1;
            requestProductList(request, false);
        }
    }

    @Override
    public void retryLoad() {
        // Re-sends the stored request at the current pageNum, which a failed later page has
        // already stepped back by one.
        requestProductList(request, false);
    }

    @Override
    public void submitOrder(OrderAddReq orderAddReq) {
        final BaseReq<OrderAddReq> baseReq = new BaseReq<>();
        baseReq.setData(orderAddReq);

        // Only the stock check is sent here; the StockCheckResp goes to the view, and any next
        // step is left to it.
        OrderApi.service.checkStock(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoadingIfActive)
                .doFinally(this::hideLoadingAfterStockCheck)
                .subscribe(new ApiObserver<StockCheckResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(StockCheckResp stockCheckResp) {
                        if (view.isActive()) {
                            view.showStockCheck(stockCheckResp);
                        }
                    }
                });
    }

    @Override
    public void fetchCategories(FetchSelfProductCategoryReq req) {
        final BaseReq<FetchSelfProductCategoryReq> reqBaseReq = new BaseReq<>();
        reqBaseReq.setData(req);

        // Category loading shows the overlay on subscribe without an active check, hides it when
        // the stream ends, and reports failures by message only.
        ShopApi.api.getSelfProductCategory(reqBaseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoadingForCategory)
                .doFinally(this::hideLoadingAfterSelfCategory)
                .subscribe(new ApiObserver<SelfProductCategoryBean>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showLoadError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(SelfProductCategoryBean selfProductCategoryBean) {
                        if (view.isActive()) {
                            view.showCategories(selfProductCategoryBean);
                        }
                    }
                });
    }

    @Override
    public void attachView(ProductListForOrderView view) {
        this.view = view;
    }

}

/*
 * Loads paged product search results for the search fragment. Each requestProducts call builds a
 * new request from the cached user and the constructor's params at the current pageNum, and the
 * reply is passed to the view tagged with the page it asked for. refresh resets pageNum to 1 and
 * loadMore raises it before sending; a failed request is the only other thing that moves the
 * shared page counter.
 */
package com.pelvatix.citymall.app.main.category.productListForOrder.SearchResult;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.ProductListReq;
import com.pelvatix.citymall.bean.category.ProductListReqParams;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.ProductApi;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProductListForOrderSearchPresenterImpl implements ProductListForOrderSearchPresenter {
    /**
     * Shared page counter; the next request sends this value.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    /**
     * Must not be null: every request reads the search and supplier fields from it.
     */
    private ProductListReqParams params;

    public ProductListForOrderSearchPresenterImpl(ProductListReqParams params) {
        this.params = params;
    }

    /**
     * Set by attachView, which must run before the first request since every callback uses it.
     */
    private ProductListForOrderSearchView view;

    @Override
    public void requestProducts(boolean showLoading) {
        final BaseReq<ProductListReq> request = new BaseReq<>();
        final ProductListReq data = new ProductListReq();
        
        UserBean currentUser = CacheStore.getCurrentUser();
        if (currentUser != null) {
            data.setPurchaserID(currentUser.getPurchaserID());
            data.setPurchaserShopID(currentUser.getShopID());
        }
        
        data.setProductName(params.getProductName());
        // Captured so the callbacks compare against what this call sent, even after refresh or
        // loadMore have moved pageNum.
        final int requestPage = pageNum;
        data.setPageNum(requestPage);
        data.setPageSize(pageSize);
        data.setActionType(params.getActionType());
        data.setSupplierShopId(params.getSupplierShopId());
        data.setSupplierID(params.getSupplierID());
        data.setHouseID(params.getHouseID());

        request.setData(data);

        // hideLoading runs at every end of the stream while the view is active, so gesture-driven
        // loads stop their animations too; the overlay appears only for showLoading.
        ProductApi.Instance
                .getProductList(request)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoadingIfRequested(showLoading, disposable))
                .doFinally(this::hideLoadingAfterRequest)
                .subscribe(new ApiObserver<List<ProductBean>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }

                        // A failed load-more puts pageNum back, so the next load-more asks for the
                        // same page. For example, a failure at page 3 leaves 2, and the next
                        // load-more requests 3 again. It never drops below 1. Only the latest
                        // request puts pageNum back.
                        if (pageNum == requestPage && requestPage > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onSuccess(List<ProductBean> e) {
                        // The result is tagged with the page that was sent. A reply for a page
                        // past the current one was overtaken by a refresh and is dropped.
                        if (requestPage <= pageNum && view.isActive()) {
                            view.showProducts(e, requestPage);
                        }
                    }
                });
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    private void showLoadingIfRequested(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            view.showLoading2();
        }
    }

    private void hideLoadingAfterRequest() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void attachView(ProductListForOrderSearchView view) {
        this.view = view;
    }

    @Override
    public void refresh(boolean showLoading) {
        // With pageNum at 1 the reply replaces the list, and any slower reply for a later page is
        // dropped.
        pageNum = 1;
        requestProducts(showLoading);
    }

    @Override
    public void loadMore(boolean showLoading) {
        // Two quick calls send pages 2 and 3 together, each tagged with its own page.
        pageNum++;
        requestProducts(showLoading);
    }

    public static ProductListForOrderSearchPresenterImpl create(ProductListReqParams params) {
        return new ProductListForOrderSearchPresenterImpl(params);
    }
}

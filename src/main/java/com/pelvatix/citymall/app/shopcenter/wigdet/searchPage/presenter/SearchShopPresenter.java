/*
 * Runs paged shop searches for a ShopSearchView. Each call builds a SearchShopReq from the keyword
 * and the shared pageNo and pageSize, sends it through ShopApi on the shared schedulers, and
 * reports results or errors to the view only while the view is active. loadMoreShops and
 * refreshShops set pageNo before delegating to searchShops, and a failed request steps pageNo
 * back. attachView must run before any search, because every callback reads view without a null
 * check.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.presenter;

import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.ShopSearchPresenter;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.ShopSearchView;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.shop.SearchShopReq;
import com.pelvatix.citymall.bean.shop.SearchShopResp;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.ShopApi;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 店铺搜索 Presenter
 */
public class SearchShopPresenter implements ShopSearchPresenter {

    private ShopSearchView view;
    /**
     * Current 1-based page, shared by every request. It is changed by loadMoreShops, refreshShops
     * and the failure rollback in onFailure.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    public static SearchShopPresenter newInstance() {
        return new SearchShopPresenter();
    }

    @Override
    public void attachView(ShopSearchView view) {
        this.view = view;
    }

    /**
     * Runs on subscribe, before the request starts. Loading is shown only when showLoading is
     * true, and refreshShops and loadMoreShops both pass false.
     */
    private void showLoadingIfNeeded(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            view.showLoading2();
        }
    }

    /**
     * Runs from doFinally, so it fires after success, failure or disposal alike, but only touches
     * the view while it is active.
     */
    private void hideLoadingAfterSearch() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void searchShops(String keyword, boolean showLoading) {
        BaseReq<SearchShopReq> baseReq = new BaseReq<>();
        SearchShopReq req = new SearchShopReq();
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);
        req.setSearchParam(keyword);
        baseReq.setData(req);

        // Order matters here: doOnSubscribe shows loading before the call goes out, and doFinally
        // hides it however the call ends.
        ShopApi.api.searchShops(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(showLoading, disposable))
                .doFinally(this::hideLoadingAfterSearch)
                .subscribe(new ApiObserver<List<SearchShopResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                        // Undoes the increment from loadMoreShops. For example, if page 3 fails,
                        // pageNo drops back to 2 and the next load-more asks for page 3 again.
                        // Page 1 is never lowered.
                        if (pageNo
                                > 1) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onSuccess(List<SearchShopResp> bean) {
                        if (view.isActive()) {
                            // pageNo is read when the response arrives and tells the view which
                            // page these results belong to.
                            view.showShopResults(bean, pageNo);
                        }
                    }
                });
    }

    @Override
    public void loadMoreShops(String keyword) {
        // Advances first, so the request asks for the next page; onFailure reverts this on error.
        pageNo++;
        searchShops(keyword, false);
    }

    @Override
    public void refreshShops(String keyword) {
        // Restarts paging at page 1, with no loading indicator.
        pageNo = 1;
        searchShops(keyword, false);
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }
}

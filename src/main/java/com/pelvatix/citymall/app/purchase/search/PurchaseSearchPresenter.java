/*
 * Presenter that fetches, records and refreshes a purchaser's product search terms over the API
 * and reports the results to a PurchaseSearchView. Each request reads the current user from
 * CacheStore and fills a SearchReq with the purchaser id and the type "product"; it does nothing
 * when no user is cached. attachView must run before start or any load, because every callback
 * dereferences view, and callbacks check isActive before touching the screen. loadSearchHistory
 * chains a searchPurchase call into a fresh fetch of the terms behind a loading indicator, while
 * saveSearchTerm sends its record request and ignores the outcome.
 */
package com.pelvatix.citymall.app.purchase.search;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.purchase.SearchReq;
import com.pelvatix.citymall.bean.purchase.SearchResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.network.service.API;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

public class PurchaseSearchPresenter implements Presenter {

    /**
     * Set by attachView and never cleared here; the isActive checks, not a detach, keep late
     * results away from a closed screen.
     */
    private PurchaseSearchView view;

    /**
     * Builds the fetch request shared by loadSearchTerms and the second step of loadSearchHistory,
     * and maps the response through DataMapper into SearchResp.
     */
    private Observable<SearchResp> requestSearchTerms(UserBean userBean) {
        BaseReq<SearchReq> req = new BaseReq<>();
        SearchReq data = new SearchReq();
        data.setEmployeeID(userBean.getPurchaserUserID());
        data.setSearchType("product");
        req.setData(data);
        return API.api.getSearchRecords(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * The Disposable parameter is there only so the method matches doOnSubscribe's consumer and
     * can be passed as a method reference.
     */
    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    /**
     * Matches doFinally's action, which runs after success, error or disposal, so the screen may
     * already be gone; hence the isActive check.
     */
    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    public static PurchaseSearchPresenter create() {
        return new PurchaseSearchPresenter();
    }

    /**
     * Discards the searchPurchase result and switches to a new fetch, so the view gets the list as
     * the server holds it after that call.
     */
    private ObservableSource<SearchResp> fetchTermsAfterSearch(UserBean userBean, Object object) throws Exception {
        return requestSearchTerms(userBean);
    }

    // region - 搜索历史

    public void loadSearchHistory() {
        final UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }
        // Same request as requestSearchTerms builds, but it goes first to searchPurchase and then
        // flatMap runs the fetch. The loading indicator spans both calls and is hidden once, in
        // doFinally.
        BaseReq<SearchReq> req = new BaseReq<>();
        SearchReq data = new SearchReq();
        data.setEmployeeID(userBean.getPurchaserUserID());
        data.setSearchType("product");
        req.setData(data);
        // 请求完成后重新获取搜索词; 101082 deletes the user's terms of the type (101081 records one)
        API.api.searchPurchase(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .flatMap(object -> fetchTermsAfterSearch(userBean, object))
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(new ApiObserver<SearchResp>() {
                    // A failure in either of the two chained requests ends up here, and its
                    // message is shown as a toast.
                    @Override
                    public void onFailure(UseCaseException ex) {
                        if (view.isActive()) {
                            view.showToast(ex.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(SearchResp result) {
                        if (view.isActive()) {
                            view.showSearchHistory(result.getSearchTerms());
                        }
                    }
                });
    }

    // endregion

    // region - 搜索词汇

    public void loadSearchTerms() {
        final UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }
        // No loading indicator here, unlike loadSearchHistory; start runs this when the screen
        // opens.
        requestSearchTerms(userBean).subscribe(new ApiObserver<SearchResp>() {
            @Override
            public void onFailure(UseCaseException ex) {
                if (view.isActive()) {
                    view.showToast(ex.getMessage());
                }
            }

            @Override
            public void onSuccess(SearchResp result) {
                if (view.isActive()) {
                    view.showSearchHistory(result.getSearchTerms());
                }
            }
        });
    }

    // endregion

    // region - 实现接口

    @Override
    public void start() {
        loadSearchTerms();
    }

    public void attachView(PurchaseSearchView view) {
        // The view must be non-null, since every callback dereferences it.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    // endregion

    public void saveSearchTerm(String searchTerm) {
        final UserBean userBean = CacheStore.getCurrentUser();
        if (userBean == null) {
            return;
        }
        BaseReq<SearchReq> req = new BaseReq<>();
        SearchReq data = new SearchReq();
        data.setEmployeeID(userBean.getPurchaserUserID());
        data.setSearchType("product");
        // Only this request carries the term itself. Both callbacks are empty, so a failed save
        // gives no feedback and the shown list is not refreshed.
        data.setSearchTerm(searchTerm);
        req.setData(data);
        API.api.searchPurchaseRecord(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException ex) {

                    }

                    @Override
                    public void onSuccess(Object result) {

                    }
                });
    }
}

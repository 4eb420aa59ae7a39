/*
 * Handles search-word requests for a SearchFragmentView: cue-word lookups, and saving, loading and
 * deleting the history words of the cached current user. The static builders
 * requestSaveSearchWord, requestDeleteHistoryWords, requestHistoryWordsByType and loadCueWords
 * each wrap a request in a BaseReq, call SearchApi, apply the shared schedulers and return an
 * Observable for other callers to reuse. The instance methods subscribe to these, attach loading
 * hooks and forward results to the view only while it is active. The history operations return
 * early with no callback when no user is cached, and attachView must be called before any request.
 */
package com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.presenter;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchFragmentView;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchHost;
import com.pelvatix.citymall.app.shopcenter.wigdet.searchPage.SearchPresenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.search.CueWordsReq;
import com.pelvatix.citymall.bean.search.CueWordsResp;
import com.pelvatix.citymall.bean.search.HistoryWordsReq;
import com.pelvatix.citymall.bean.search.HistoryWordsResp;
import com.pelvatix.citymall.bean.search.WarehourseProductListResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.SearchApi;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 搜索词（提示词与历史搜索词）Presenter
 */
public class SearchWordsPresenter implements SearchPresenter {

    /**
     * Set through attachView before any request; every callback and loading hook reads it without a
     * null check.
     */
    private SearchFragmentView view;

    public static SearchWordsPresenter newInstance() {
        return new SearchWordsPresenter();
    }

    /**
     * Builds a new HistoryWordsReq rather than sending the caller's object. Only searchType and
     * searchTerm are copied from cueWordsReq, and the employee id comes from user, which must not
     * be null.
     */
    public static Observable<Object> requestSaveSearchWord(UserBean user, HistoryWordsReq cueWordsReq) {
        BaseReq<HistoryWordsReq> baseReq = new BaseReq<>();
        HistoryWordsReq req = new HistoryWordsReq();
        req.setEmployeeID(user.getPurchaserUserID());
        req.setSearchType(cueWordsReq.getSearchType());
        req.setSearchTerm(cueWordsReq.getSearchTerm());
        baseReq.setData(req);

        return SearchApi.api.saveHistoryWord(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * 删除历史搜索词
     */
    public static Observable<Object> requestDeleteHistoryWords(UserBean user, String searchType) {
        // Only the employee id and the search type are set; no search term is sent with the
        // delete.
        BaseReq<HistoryWordsReq> baseReq = new BaseReq<>();
        HistoryWordsReq req = new HistoryWordsReq();
        req.setEmployeeID(user.getPurchaserUserID());
        req.setSearchType(searchType);
        baseReq.setData(req);

        return SearchApi.api.deleteHistoryWords(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    @Override
    public void attachView(SearchFragmentView view) {
        this.view = view;
    }

    /**
     * Loading is shown only when indicate is true; the Disposable argument is not read.
     */
    private void showLoadingForCueWords(boolean indicate, Disposable disposable) throws Exception {
        if (indicate) {
            view.showLoading2();
        }
    }

    /**
     * Called from doFinally after any outcome; hides loading only while the view is active.
     */
    private void hideLoadingAfterCueWords() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void requestCueWords(CueWordsReq requestData, boolean indicate) {
        // Sends the caller's own requestData object to getWarehouseProducts, so the shipper id set
        // below stays on that object after the call.
        BaseReq<CueWordsReq> baseReq = new BaseReq<>();
        UserBean user = CacheStore.getCurrentUser();
        // With no cached user, the shipper id is left as the caller set it.
        if (user != null) {
            requestData.setShipperID(user.getPurchaserID());
        }
        baseReq.setData(requestData);

        SearchApi.api.getWarehouseProducts(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoadingForProducts(indicate, disposable))
                .doFinally(this::hideLoadingAfterProducts)
                .subscribe(new ApiObserver<WarehourseProductListResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(WarehourseProductListResp bean) {
                        // The view must be a Fragment whose activity implements SearchHost, or
                        // these casts throw ClassCastException.
                        Fragment f = (Fragment) view;
                        if (view.isActive()) {
                            // Results are dropped if the search box is empty by the time the
                            // response arrives, so hints do not reappear over a cleared box.
                            String keyword = ((SearchHost) f.getActivity()).getKeyword();
                            if (view.isActive() && !TextUtils.isEmpty(keyword)) {
                                // The product list records are what the view receives as cue
                                // words.
                                view.showCueWords(bean.getRecords());
                            }
                        }
                    }
                });
    }

    @Override
    public void requestCueWordsInBackground(CueWordsReq req, boolean indicate) {
        // user may be null here; loadCueWords then sends no purchaser id.
        UserBean user = CacheStore.getCurrentUser();
        loadCueWords(user, req)
                .doOnSubscribe(disposable -> showLoadingForCueWords(indicate, disposable))
                .doFinally(this::hideLoadingAfterCueWords)
                .subscribe(new ApiObserver<List<CueWordsResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<CueWordsResp> data) {
                        Fragment f = (Fragment) view;
                        if (view.isActive()) {
                            String keyword = ((SearchHost) f.getActivity()).getKeyword();
                            if (view.isActive() && !TextUtils.isEmpty(keyword)) {
                                // Shown only if the search box still holds text when the response
                                // arrives, as in requestCueWords.
                                view.showCueWords(data);
                            }
                        }
                    }
                });
    }

    /**
     * Copies only reqSource, searchWord and supplierID from rawReq into a new request, so other
     * fields the caller set are not sent. The purchaser id comes from user only when user is
     * non-null.
     */
    public static Observable<List<CueWordsResp>> loadCueWords(final UserBean user,
                                                      final CueWordsReq rawReq) {
        CueWordsReq req = new CueWordsReq();
        if (user != null) {
            req.setPurchaserID(user.getPurchaserID());
        }
        req.setReqSource(rawReq.getReqSource());
        req.setSearchWord(rawReq.getSearchWord());
        req.setSupplierID(rawReq.getSupplierID());

        BaseReq<CueWordsReq> baseReq = new BaseReq<>();
        baseReq.setData(req);

        return SearchApi.api.getCueWords(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * History loads always show loading, with no flag to turn it off.
     */
    private void showLoadingForHistory(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoadingAfterHistory() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void saveSearchWord(HistoryWordsReq requestData) {
        UserBean user = CacheStore.getCurrentUser();
        // Without a cached user nothing is sent and the view gets no callback.
        if (user == null) return;

        // No loading hooks are attached here. On success the view reloads its history words.
        requestSaveSearchWord(user, requestData)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        if (view.isActive()) {
                            // History is reloaded only after a successful save; a failed save just
                            // shows the error message.
                            view.reloadHistory();
                        }
                    }
                });
    }

    @Override
    public void loadHistoryWords(String keyword) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;

        // The keyword argument is sent as the search type, not as a term to match.
        requestHistoryWordsByType(user, keyword)
                .doOnSubscribe(this::showLoadingForHistory)
                .doFinally(this::hideLoadingAfterHistory)
                .subscribe(new ApiObserver<HistoryWordsResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(HistoryWordsResp data) {
                        if (view.isActive()) {
                            view.showHistoryWords(data.getSearchTerms());
                        }
                    }
                });
    }

    /**
     * user must be non-null, since its purchaser user id is read at once; callers here check for
     * null first.
     */
    public static Observable<HistoryWordsResp> requestHistoryWordsByType(UserBean user, String searchType) {
        BaseReq<HistoryWordsReq> baseReq = new BaseReq<>();
        HistoryWordsReq req = new HistoryWordsReq();
        req.setEmployeeID(user.getPurchaserUserID());
        req.setSearchType(searchType);
        baseReq.setData(req);

        return SearchApi.api.getHistoryWords(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    private void showLoadingForTypedHistory(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoadingAfterTypedHistory() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    @Override
    public void deleteHistoryWord(String action) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;

        // action is passed on as the search type whose history words are deleted.
        requestDeleteHistoryWords(user, action)
                .doOnSubscribe(this::showLoadingForTypedHistory)
                .doFinally(this::hideLoadingAfterTypedHistory)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        if (view.isActive()) {
                            // Passes null instead of an empty list, so showHistoryWords must
                            // accept null.
                            view.showHistoryWords(null);
                        }
                    }
                });
    }

    /**
     * Loading hook for the product request made by requestCueWords; it shows loading only when
     * indicate is true.
     */
    private void showLoadingForProducts(boolean indicate, Disposable disposable) throws Exception {
        if (indicate) {
            view.showLoading2();
        }
    }

    private void hideLoadingAfterProducts() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}

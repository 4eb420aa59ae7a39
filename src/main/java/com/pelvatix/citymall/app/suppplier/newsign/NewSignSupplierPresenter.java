/*
 * Runs supplier searches on behalf of a SearchSupplierView. attachView stores the view and must
 * come before searchSuppliers, which reads the cached current user, builds one SearchSupplierReq
 * and posts it through SupplierApi. DataMapper unwraps the response into a list for the view's
 * showSearchResults. Loading is shown while the request runs, and failures appear as a toast.
 */
package com.pelvatix.citymall.app.suppplier.newsign;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.supplier.SearchSupplierBean;
import com.pelvatix.citymall.bean.supplier.SearchSupplierReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.SupplierApi;

import io.reactivex.disposables.Disposable;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class NewSignSupplierPresenter implements Presenter {

    /**
     * Set only by attachView, and every callback below dereferences it.
     */
    private SearchSupplierView view;

    public static NewSignSupplierPresenter newInstance() {
        return new NewSignSupplierPresenter();
    }

    public void attachView(SearchSupplierView view) {
        CollectionUtils.requireNonNull(view);
        this.view = view;
    }

    @Override
    public void start() {
    }

    public void searchSuppliers(String keyword) {
        UserBean userBean = CacheStore.getCurrentUser();
        // Without a cached user, no request is sent and the view gets no feedback.
        if (userBean == null)
            return;

        BaseReq<SearchSupplierReq> req = new BaseReq<>();
        SearchSupplierReq searchReq = new SearchSupplierReq();
        // 搜索获取全部
        searchReq.setPageNo(1);
        // Because only page 1 with size 999 is requested, any match beyond the 999th is never
        // fetched.
        searchReq.setPageSize(999);
        // The id field carries the current purchaser's id, and searchParam carries the keyword.
        searchReq.setId(userBean.getPurchaserID());
        searchReq.setSearchParam(keyword);
        searchReq.setOriginator(0);
        req.setData(searchReq);

        SupplierApi.Instance.searchSuppliers(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(this::hideLoadingOnFinally)
                .subscribe(new ApiObserver<List<SearchSupplierBean>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<SearchSupplierBean> list) {
                        // A null list is ignored, leaving earlier results on screen. An empty list
                        // is passed through unchanged.
                        if (view.isActive() && list != null) {
                            view.showSearchResults(list);
                        }
                    }
                });
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        // Not guarded by isActive, unlike hiding, because it runs right as the search starts.
        view.showLoading2();
    }

    private void hideLoadingOnFinally() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}

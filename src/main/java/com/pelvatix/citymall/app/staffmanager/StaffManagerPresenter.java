/*
 * Loads the staff list in pages of 20 and deletes staff for a StaffManagerView, handing results
 * back through showStaffList. pageNum is the page being requested and loadedPage the last page
 * shown. refresh requests page 1, loadNextPage requests loadedPage + 1, and loadedPage moves only
 * when a response arrives while the view is active, so a failed load-more retries the same page.
 * attachView must be called before start or any load, because every request reads the view's
 * search keyword and lifecycle owner. AutoDispose ties each subscription to that lifecycle, and
 * loading is hidden in doFinally whatever the outcome.
 */
package com.pelvatix.citymall.app.staffmanager;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.staff.StaffResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.StaffShopApi;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class StaffManagerPresenter implements Presenter {

    private StaffManagerView view;
    /**
     * Starts at 1, so a load-more before any successful load requests page 2.
     */
    private int loadedPage = 1;
    private int pageNum;

    static StaffManagerPresenter create() {
        return new StaffManagerPresenter();
    }

    /**
     * Reads pageNum and the view's keyword at call time, so callers must set pageNum before
     * calling it.
     */
    private Observable<List<StaffResp>> createStaffObservable() {
        //筛选创建实体
        BaseReq<ShopReq> req = new BaseReq<>();
        ShopReq shopReq = new ShopReq();
        shopReq.setPageNum(pageNum);
        shopReq.setPageSize(20);
        shopReq.setSearchParam(view.getSearchKeyword());

        req.setData(shopReq);
        return StaffShopApi.Instance.getStaffList(req).compose(RxSchedulers.applySchedulersOnly()).map(new DataMapper<List<StaffResp>>());
    }
    public void deleteStaff(String employeeId) {
        BaseReq<StaffResp> req = new BaseReq<StaffResp>();
        StaffResp resp = new StaffResp();
        resp.setEmployeeID(employeeId);
        req.setData(resp);
        // After a successful delete, flatMap resets to page 1 and chains a fresh list query, so
        // the screen ends up showing the first page. The loading view is always shown on subscribe
        // here, with no flag.
        Observable observable2 =
                StaffShopApi.Instance.deleteStaff(req).compose(RxSchedulers.applySchedulersOnly()).map(new DataMapper<>())
                        .flatMap(data -> resetPageThenQuery(data))
                        .doOnSubscribe(disposable -> showLoading(disposable))
                        .doFinally(() -> hideLoading());
        ((ObservableSubscribeProxy) observable2.as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))).subscribe(new ApiObserver<List<StaffResp>>() {
            @Override
            public void onFailure(UseCaseException e) {
                if (view.isActive()) {
                    view.showToast(e.getMessage());
                    // Closes the swiped row so it does not stay open after the delete failed.
                    view.closeSwipeItem();
                }
            }

            @Override
            public void onSuccess(List<StaffResp> data) {
                if (view.isActive()) {
                    // pageNum was set to 1 by resetPageThenQuery, so loadedPage becomes 1 and the
                    // list is replaced rather than appended.
                    loadedPage = pageNum;
                    view.showStaffList(data, loadedPage != 1);
                }
            }
        });
    }

    /**
     * Example: after page 3 was shown, pageNum becomes 4. If page 4 fails, loadedPage stays 3 and
     * the next call asks for 4 again.
     */
    public void loadNextPage(boolean loading) {
        pageNum = loadedPage;
        pageNum++;
        loadStaffList(loading);
    }

    public void refresh(boolean loading) {
        pageNum = 1;
        loadStaffList(loading);
    }

    private ObservableSource<List<StaffResp>> resetPageThenQuery(Object data) throws Exception {
        pageNum = 1;
        return createStaffObservable();
    }

    private void showLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    public void attachView(StaffManagerView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        refresh(true);
    }

    private void loadStaffList(boolean loading) {
        // No request is made, and no loading is shown, while no current user is cached.
        if (CacheStore.getCurrentUser() == null) return;
        // The page is captured now because another refresh or load-more may change pageNum before
        // this response arrives. loadedPage then records the page this response was actually for.
        final int requestedPage = pageNum;
        Observable<List<StaffResp>> observable2 = createStaffObservable();
        ((ObservableSubscribeProxy) observable2.doOnSubscribe(d -> showLoadingIfNeeded(loading, d)).doFinally(() -> hideLoadingIfActive())
                .as(AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))).subscribe(new ApiObserver<List<StaffResp>>() {
            @Override
            public void onFailure(UseCaseException e) {
                if (view.isActive()) view.showToast(e.getMessage());

            }

            @Override
            public void onSuccess(List<StaffResp> data) {
                if (view.isActive()) {
                    loadedPage = requestedPage;
                    // append is false only for page 1, so a refresh replaces the rows and later
                    // pages add to them.
                    view.showStaffList(data, loadedPage != 1);
                }
            }
        });
    }

    private void showLoadingIfNeeded(boolean loading, io.reactivex.disposables.Disposable d) throws Exception {
        // Only callers passing true get the loading view; the pull and load-more gestures pass
        // false.
        if (loading) view.showLoading2();
    }

    private void hideLoadingIfActive() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

}

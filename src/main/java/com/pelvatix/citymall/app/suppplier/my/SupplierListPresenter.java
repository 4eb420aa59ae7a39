/*
 * Loads the purchaser's supplier list page by page and removes suppliers, sending results back to
 * a SupplierListView. Each list request reads its page from pageNo, and its filter (the selected
 * option and search keyword) from the view at the moment it is built. refresh resets the page to
 * 1, and loadNextPage asks for the page after the last one that loaded. A removal chains a page-1
 * reload onto the delete call. Results and hideLoading reach the view only while it is active, and
 * attach must run before start or any load.
 */
package com.pelvatix.citymall.app.suppplier.my;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.demand.SupplierListReq;
import com.pelvatix.citymall.bean.demand.SupplierListResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.supplier.SupplierDelReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.DemandApi;
import com.pelvatix.citymall.api.SupplierApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.List;
import lib.common.base.utils.CollectionUtils;

public class SupplierListPresenter implements Presenter {
    private SupplierListView view;
    /**
     * Page the next request asks for; set immediately before each load.
     */
    private int pageNo;
    // page number of the last successful load
    private int loadedPageNo = 1;

    static SupplierListPresenter newInstance() {
        return new SupplierListPresenter();
    }

    private Observable<List<SupplierListResp>> fetchSuppliers(UserBean user,
                                                       int cooperationActive) {
        BaseReq<SupplierListReq> req = new BaseReq<>();
        SupplierListReq data = new SupplierListReq();
        data.setActionType("formalCooperation");
        data.setPageNo(pageNo);
        // Size 20 matches the full-page check the view uses to keep load-more enabled.
        data.setPageSize(20);
        data.setPurchaserID(user.getPurchaserID());
        data.setName(view.getSearchKeyword());
        data.setIgnoreGroupActive(1);
        data.setCooperationActive(cooperationActive);

        req.setData(data);

        return DemandApi.service.getSupplierList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    private void loadList(boolean showError) {
        UserBean user = CacheStore.getCurrentUser();

        // With no cached user nothing is requested and no loading calls are made.
        if (user == null)
            return;

        // Captured so onSuccess records the page this request asked for. Example: with page 2
        // loaded, loadNextPage sets pageNo 3. Success stores 3 and appends; failure keeps 2, so
        // the next load-more retries page 3.
        final int requestedPage = pageNo;
        fetchSuppliers(user, view.getSelectedIndex())
                .doOnSubscribe((d) -> onSubscribeLoading(showError, d))
                .doFinally(this::onListFinally)
                .subscribe(new ApiObserver<List<SupplierListResp>>() {
                    @Override
                    public void onError(UseCaseException error) {
                        if (view.isActive())
                            view.showToast(error.getMessage());
                    }

                    @Override
                    public void onSuccess(List<SupplierListResp> value) {
                        if (view.isActive()) {
                            loadedPageNo = requestedPage;
                            // Only page 1 gives loadMore false, which makes the view replace its
                            // list.
                            view.showSuppliers(value, loadedPageNo != 1);
                        }
                    }
                });
    }

    /**
     * showLoading is the flag from refresh or loadNextPage; false leaves progress to the refresh
     * layout.
     */
    private void onSubscribeLoading(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading)
            view.showLoading2();
    }

    private void onListFinally() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }

    public void removeSupplier(String groupId) {
        UserBean user = CacheStore.getCurrentUser();

        if (user == null)
            return;

        BaseReq<SupplierDelReq> req = new BaseReq();
        SupplierDelReq supplierDelReq = new SupplierDelReq();
        supplierDelReq.setPurchaserID(user.getPurchaserID());
        supplierDelReq.setGroupID(groupId);
        req.setData(supplierDelReq);
        SupplierApi.Instance.deleteSupplier(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .flatMap(v -> reloadAfterDelete(user, v))
                .doOnSubscribe(this::onRequestStart)
                .doFinally(this::onRequestFinally)
                .subscribe(new ApiObserver<List<SupplierListResp>>() {
                    @Override
                    public void onError(UseCaseException error) {
                        if (view.isActive())
                            view.showToast(error.getMessage());
                    }

                    @Override
                    public void onSuccess(List<SupplierListResp> value) {
                        if (view.isActive()) {
                            // pageNo was set to 1 by reloadAfterDelete, so the view replaces its
                            // list.
                            loadedPageNo = pageNo;
                            view.showSuppliers(value, loadedPageNo != 1);
                        }
                    }
                });

    }

    /**
     * Unlike list loads, a removal always shows the loading dialog.
     */
    private void onRequestStart(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void onRequestFinally() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }

    private ObservableSource<List<SupplierListResp>> reloadAfterDelete(UserBean user, Object unused) throws Exception {
        // Resetting here, inside the chain, makes the reload built on the next line ask for page 1
        // with the current option and keyword.
        pageNo = 1;
        return fetchSuppliers(user, view.getSelectedIndex());
    }

    public void attach(SupplierListView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        refresh(true);
    }

    public void loadNextPage(boolean showLoading) {
        // Built from loadedPageNo, not pageNo, so a page that failed to load is asked for again.
        pageNo = loadedPageNo + 1;
        loadList(showLoading);
    }

    public void refresh(boolean showLoading) {
        pageNo = 1;
        loadList(showLoading);
    }
}

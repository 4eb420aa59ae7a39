/*
 * Fetches the current user's formally cooperating suppliers one page of 20 at a time, filtered by
 * the view's keyword, and hands each page to SupplierSelectView. attachView must run before start
 * or any load, because every step reads the view. pageNo is the page being requested and
 * lastPageNo is the last page that loaded, which lets paging recover after a failed request.
 */
package com.pelvatix.citymall.app.demand.add.supplier;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.demand.SupplierListReq;
import com.pelvatix.citymall.bean.demand.SupplierListResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.DemandApi;

import io.reactivex.disposables.Disposable;
import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class SupplierListPresenter implements Presenter {
    public static final int HALF_PAGE_SIZE = 20;
    private int pageNo;
    /**
     * Advances only on success, so a failed next-page request is retried with the same number.
     */
    private int lastPageNo = 1;
    private SupplierSelectView view;

    static SupplierListPresenter create() {
        return new SupplierListPresenter();
    }

    private void loadSuppliers(final boolean showLoading) {
        final UserBean currentUser = CacheStore.getCurrentUser();
        // Without a cached user, nothing is sent and no loading is shown or hidden.
        if (currentUser == null) return;
        BaseReq<SupplierListReq> req = new BaseReq<>();
        SupplierListReq data = new SupplierListReq();
        data.setActionType("formalCooperation");
        data.setPageNo(pageNo);
        data.setPageSize(HALF_PAGE_SIZE);
        data.setPurchaserID(currentUser.getPurchaserID());
        data.setName(view.getKeyword());
        req.setData(data);
        DemandApi.service.getSupplierList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoadingIfNeeded(showLoading, disposable))
                .doFinally(this::finishLoading)
                .subscribe(new ApiObserver<List<SupplierListResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<SupplierListResp> data) {
                        if (view.isActive()) {
                            // Page 1 replaces the list; any later page is appended. After page 1
                            // loads, loadNextPage asks for page 2, and on success lastPageNo
                            // becomes 2 and the page is appended.
                            lastPageNo = pageNo;
                            view.showSuppliers(data, lastPageNo != 1);
                        }
                    }
                });
    }

    private void showLoadingIfNeeded(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            view.showLoading2();
        }
    }

    /**
     * Runs after both success and failure; the view's hideLoading also ends its refresh spinners.
     */
    private void finishLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }

    }

    public void loadNextPage(boolean showLoading) {
        pageNo = lastPageNo + 1;
        loadSuppliers(showLoading);
    }

    public void refresh(boolean showLoading) {
        pageNo = 1;
        loadSuppliers(showLoading);
    }

    public void attachView(SupplierSelectView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        refresh(true);
    }
}

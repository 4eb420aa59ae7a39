/*
 * Loads the user's supplier applications in pages of DEFAULT_PAGE_SIZE and hands each result to
 * the attached SupplierApplyView. attachView must come before start or either load method, because
 * every load reads the keyword from the view and reports back to it. pageNo holds the page being
 * requested and loadedPage the last page that loaded successfully. loadNextPage builds its request
 * from loadedPage, so a page that failed is asked for again on the next call.
 */
package com.pelvatix.citymall.app.suppplier.apply;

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

import io.reactivex.Observable;

import java.util.List;
import lib.common.base.utils.CollectionUtils;

public class SupplierApplyPresenter implements Presenter {

    public static final int DEFAULT_PAGE_SIZE = 20;

    private SupplierApplyView view;
    /**
     * Starts at 1 and changes only in onSuccess, so a failure leaves it at the last page that
     * loaded.
     */
    private int loadedPage = 1;
    private int pageNo;

    static SupplierApplyPresenter newInstance() {
        return new SupplierApplyPresenter();
    }

    private void loadSupplierList(boolean showLoading) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            // Without a current user no request is made, so neither showLoading2 nor hideLoading
            // runs.
            return;
        }
        // Captured now so that a success records the page this request asked for, even if pageNo
        // changes before the response arrives.
        final int requestedPage = pageNo;

        requestSupplierList(user)
                .doOnSubscribe(d -> {
                    if (showLoading) {
                        view.showLoading2();
                    }
                })
                .doFinally(() -> {
                    // Every callback checks isActive, so a response that arrives after the view is
                    // gone never touches it.
                    if (view.isActive()) {
                        view.hideLoading();
                    }
                })
                .subscribe(new ApiObserver<List<SupplierListResp>>() {
                    @Override
                    public void onFailure(UseCaseException error) {
                        if (view.isActive()) {
                            view.showToast(error.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<SupplierListResp> data) {
                        if (view.isActive()) {
                            loadedPage = requestedPage;
                            // Page 1 replaces the list and any later page appends: after page 2
                            // loads, loadedPage becomes 2 and renderList gets append as true.
                            view.renderList(data, loadedPage != 1);
                        }
                    }
                });
    }

    private Observable<List<SupplierListResp>> requestSupplierList(UserBean user) {
        BaseReq<SupplierListReq> req = new BaseReq<>();
        SupplierListReq bean = new SupplierListReq();
        // Every filter value here is fixed except the page, the purchaser and the keyword.
        bean.setActionType("myApplication");
        bean.setPageNo(pageNo);
        bean.setPageSize(DEFAULT_PAGE_SIZE);
        bean.setPurchaserID(user.getPurchaserID());
        bean.setName(view.getKeyword());
        bean.setIgnoreGroupActive(1);
        bean.setCooperationActive(2);
        req.setData(bean);

        return DemandApi.service.getSupplierList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    public void loadNextPage(boolean showLoading) {
        // Example: with loadedPage at 3 this requests page 4, and if that fails loadedPage stays
        // 3, so the next call asks for page 4 again.
        pageNo = loadedPage;
        pageNo++;
        loadSupplierList(showLoading);
    }

    public void reloadFirstPage(boolean showLoading) {
        pageNo = 1;
        loadSupplierList(showLoading);
    }

    public void attachView(SupplierApplyView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        reloadFirstPage(true);
    }
}

/*
 * Fetches the current user's saved supplier shops in pages of 20 and removes saved shops,
 * reporting to CollectSupplierView. pageNo holds the page being requested and currentPage the last
 * page delivered. loadData resets the request to page 1 and loadMore asks for currentPage + 1.
 * currentPage moves only on success, so a failed next page is retried with the same number.
 * Removing a shop reloads page 1 once the removal succeeds.
 */
package com.pelvatix.citymall.app.collect.supplier;

import com.pelvatix.citymall.app.shopcenter.ShopCenterPresenter2;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.collect.CollectShopReq;
import com.pelvatix.citymall.bean.collect.CollectShopResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.CollectApi;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;
import lib.common.base.utils.CollectionUtils;

public class CollectSupplierPresenterImpl implements CollectSupplierPresenter {
    private CollectSupplierView view;
    private int currentPage;
    private int pageNo;

    /**
     * Shows the overlay only when asked; it runs on subscribe, so refreshes started by
     * pull-to-refresh skip it.
     */
    private void showLoading(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            view.showLoading2();
        }
    }

    /**
     * Runs from doFinally after success, failure or disposal, and is skipped once the view is
     * inactive.
     */
    private void hideLoading2() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    public static CollectSupplierPresenterImpl newInstance() {
        return new CollectSupplierPresenterImpl();
    }

    @Override
    public void attachView(CollectSupplierView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        loadData(true);
    }

    /**
     * Without a cached user nothing is requested and no loading state changes; otherwise the
     * view's search keyword and the purchaser ID go into the page request.
     */
    private void requestShops(boolean showLoading) {
        final UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }
        BaseReq<CollectShopReq> req = new BaseReq<>();
        CollectShopReq param = new CollectShopReq();
        param.setPageNo(pageNo);
        param.setPageSize(20);
        param.setSearchParam(view.getSearchKeyword());
        param.setPurchaserID(user.getPurchaserID());
        req.setData(param);

        CollectApi.service.getCollectShops(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoading(showLoading, disposable))
                .doFinally(() -> hideLoading2())
                .subscribe(new ApiObserver<List<CollectShopResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<CollectShopResp> shopList) {
                        if (view.isActive()) {
                            // E.g. loadMore after page 1 sets pageNo to 2; on success currentPage
                            // becomes 2 and the list is appended, whereas a page 1 result replaces
                            // it.
                            currentPage = pageNo;
                            view.showShops(shopList, currentPage != 1);
                        }
                    }
                });
    }

    @Override
    public void loadMore() {
        pageNo = currentPage + 1;
        requestShops(false);
    }

    @Override
    public void loadData(boolean refresh) {
        pageNo = 1;
        requestShops(refresh);
    }

    @Override
    public void removeCollect(String shopId) {
        // A null observable from ShopCenterPresenter2 ends the call with no loading shown and no
        // message.
        Observable observable = ShopCenterPresenter2.cancelCollectShop(shopId);
        if (observable == null) {
            return;
        }

        observable.doOnSubscribe((Consumer<Disposable>) disposable -> showRemoving(disposable))
                .doFinally(() -> finishRemove())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (view.isActive()) {
                            // Reloads from page 1 with the overlay so the removed shop drops out
                            // of the list.
                            loadData(true);
                        }
                    }
                });
    }

    /**
     * The overlay is shown even if the view is inactive, while finishRemove checks isActive before
     * hiding it.
     */
    private void showRemoving(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void finishRemove() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }
}

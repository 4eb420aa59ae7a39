/*
 * Loads a supplier group's detail page by page and removes shops from it, reporting results to a
 * SupplierDetailView. attachView must be called first. start and refresh reset pageNo to 1,
 * loadMore reuses it, and each successful non-empty page advances it, so pageNo tells the view
 * whether to replace or append rows. deleteShop sends a delete for one shop, then either reports
 * that the whole group was deleted or reloads page one and posts a sticky RefreshSupplierList.
 * Every request needs a cached current user; without one, nothing is sent.
 */
package com.pelvatix.citymall.app.suppplier.my.detail;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.event.RefreshSupplierList;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.supplier.SupplierDetailReq;
import com.pelvatix.citymall.bean.supplier.SupplierDetailResp;
import com.pelvatix.citymall.bean.supplier.SupplierShopDelReq;
import com.pelvatix.citymall.bean.supplier.SupplierShopDelResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.SupplierApi;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SupplierDetailPresenter implements Presenter {

    private SupplierDetailView view;

    /**
     * The next page to request, starting at 1; a value above 1 when a result arrives means that
     * result is appended.
     */
    private int pageNo;

    /**
     * Loads the supplier detail without paging.
     */
    public static Observable<SupplierDetailResp> fetchDetail(UserBean userBean, String groupId, String cooperationId) {
        BaseReq<SupplierDetailReq> req = new BaseReq<>();
        SupplierDetailReq bean = new SupplierDetailReq();
        bean.setPurchaserID(userBean.getPurchaserID());
        bean.setGroupID(groupId);
        bean.setCooperationID(cooperationId);
        req.setData(bean);

        return SupplierApi.Instance.getSupplierDetail(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Builds the same request with paging added. The page size of 20 must stay equal to the
     * full-page check in SupplierDetailActivity.showDetail.
     */
    private static Observable<SupplierDetailResp> fetchDetail(UserBean userBean, String groupId, String cooperationId, int pageNo) {
        BaseReq<SupplierDetailReq> req = new BaseReq<>();
        SupplierDetailReq bean = new SupplierDetailReq();
        bean.setPurchaserID(userBean.getPurchaserID());
        bean.setGroupID(groupId);
        bean.setCooperationID(cooperationId);
        bean.setPageNo(pageNo);
        bean.setPageSize(20);
        req.setData(bean);

        return SupplierApi.Instance.getSupplierDetail(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Shows the blocking loading indicator only for start; refresh and load-more rely on the
     * refresh layout's own animation.
     */
    private void onLoadStart(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            view.showLoading2();
        }
    }

    /**
     * Runs after success, failure or disposal, and is skipped when the view is no longer active.
     */
    private void onLoadFinish() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Shared by start, refresh and loadMore. With no cached user it returns without sending a
     * request or calling the view.
     */
    private void loadPage(boolean showLoading) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;

        fetchDetail(user, view.getGroupId(), view.getCooperationId(), pageNo)
                .doOnSubscribe(disposable -> onLoadStart(showLoading, disposable))
                .doFinally(this::onLoadFinish)
                .subscribe(new ApiObserver<SupplierDetailResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // A failed load shows the message and closes the screen on any page, not
                        // only the first.
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                            view.closeView();
                        }
                    }

                    @Override
                    public void onSuccess(SupplierDetailResp detailResp) {
                        if (view.isActive()) {
                            // Trace: start sets pageNo to 1, a 20-shop page shows with isLoadMore
                            // false, and pageNo becomes 2. loadMore then requests page 2, shows it
                            // with isLoadMore true and moves pageNo to 3. An empty page leaves
                            // pageNo unchanged, so the next load-more asks for the same page.
                            view.showDetail(detailResp, pageNo > 1);
                            if (CollectionUtils.isEmpty(detailResp.getShopDetailList())) return;
                            pageNo++;
                        }
                    }
                });
    }

    static SupplierDetailPresenter create() {
        return new SupplierDetailPresenter();
    }

    /**
     * Restarts at page 1 without the loading indicator, since the pull-to-refresh animation is
     * already showing.
     */
    public void refresh() {
        pageNo = 1;
        loadPage(false);
    }

    /**
     * Requests the current pageNo, which the previous successful page has already advanced.
     */
    public void loadMore() {
        loadPage(false);
    }

    public void attachView(SupplierDetailView view) {
        // Must run before start, refresh, loadMore or deleteShop, because each of them calls the
        // view.
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        // Resets to page 1 and shows the loading indicator; the activity also calls this when a
        // RefreshSupplierDetail event arrives.
        pageNo = 1;
        loadPage(true);
    }

    /**
     * The IDs are passed in rather than read from the view; the activity supplies them from its
     * incoming request.
     */
    public void deleteShop(SupplierDetailResp.ShopDetailListBean item, String groupId, String cooperationId) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;

        BaseReq<SupplierShopDelReq> req = new BaseReq<>();
        SupplierShopDelReq bean = new SupplierShopDelReq();
        bean.setActionType("delete");
        bean.setOriginator(0);
        bean.setPurchaserID(user.getPurchaserID());
        bean.setGroupID(groupId);
        List<SupplierShopDelReq.ShopListBean> shopListBeanList = new ArrayList<>();
        SupplierShopDelReq.ShopListBean shopListBean = new SupplierShopDelReq.ShopListBean();
        shopListBean.setShopID(item.getShopID());
        shopListBean.setShopName(item.getShopName());
        shopListBeanList.add(shopListBean);
        bean.setShopList(shopListBeanList);
        req.setData(bean);

        // The delete request itself shows no loading indicator. onDeleteStart and onDeleteFinish
        // wrap only the reload that follows a successful delete.
        SupplierApi.Instance.deleteSupplierShop(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<SupplierShopDelResp>() {
                    private void onDeleteStart(Disposable disposable) throws Exception {
                        view.showLoading2();
                    }

                    private void onDeleteFinish() throws Exception {
                        if (view.isActive()) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(UseCaseException e) {
                        // A failed delete goes to showError and does not close the screen.
                        view.showError(e);
                    }

                    @Override
                    public void onSuccess(SupplierShopDelResp delResp) {
                        // A deleteGroup value of 1 means the group itself is gone, so the screen
                        // closes through onGroupDeleted instead of reloading.
                        boolean isDeleted = delResp.getDeleteGroup() == 1;
                        if (isDeleted) {
                            view.onGroupDeleted();
                        } else {
                            // Resetting to page 1 makes the reload replace the list rather than
                            // append to it.
                            pageNo = 1;
                            fetchDetail(user, groupId, cooperationId, pageNo)
                                    .doOnSubscribe(disposable -> onDeleteStart(disposable))
                                    .doFinally(() -> onDeleteFinish())
                                    .subscribe(new ApiObserver<SupplierDetailResp>() {
                                        @Override
                                        public void onFailure(UseCaseException e) {
                                            if (view.isActive()) {
                                                view.showToast(e.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onSuccess(SupplierDetailResp detailResp) {
                                            if (view.isActive()) {
                                                view.showDetail(detailResp, pageNo > 1);
                                                // Posted after each successful reload so that
                                                // subscribers which register later still receive it.
                                                EventBus.getDefault().postSticky(new RefreshSupplierList());
                                                if (CollectionUtils.isEmpty(detailResp.getShopDetailList())) return;
                                                pageNo++;
                                            }
                                        }
                                    });
                        }
                    }
                });
    }
}

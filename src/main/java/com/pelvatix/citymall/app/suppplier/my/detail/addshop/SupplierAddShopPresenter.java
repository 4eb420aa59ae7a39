/*
 * Runs the network side of the shop-selection screen: paged shop lists and the four ways of
 * submitting a selection. Each request wraps an inner request in a BaseReq, schedules it with
 * RxSchedulers, shows the loading dialog on subscribe and hides it on finish. It touches the view
 * only while view.isActive() reports true. Paging state is split between pageNum, the page being
 * requested, and currentPage, the last page delivered. attachView must run before start or any
 * other call, because every path reads view.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.addshop;

import android.text.TextUtils;

import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.login.GroupParameReq;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.bean.supplier.SupplierEditReq;
import com.pelvatix.citymall.bean.supplier.SupplierShopDelReq;
import com.pelvatix.citymall.bean.supplier.SupplierShopDelResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.LoginApi;
import com.pelvatix.citymall.api.StaffShopApi;
import com.pelvatix.citymall.api.SupplierApi;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import lib.common.base.utils.CollectionUtils;

public class SupplierAddShopPresenter implements Presenter {
    /**
     * Set once by attachView; result callbacks and the finish helpers check isActive before using
     * it, while the show helpers call it directly.
     */
    private SupplierAddShopView view;

    /**
     * currentPage advances only when a page arrives. Example: with page 2 shown, loadNextPage
     * requests 3; if that fails currentPage stays 2, so the next load-more asks for 3 again.
     */
    private int currentPage = 1;
    private int pageNum;

    private ShopReq shopReq;

    private SupplierAddShopPresenter(ShopReq shopReq) {
        this.shopReq = shopReq;
    }

    static SupplierAddShopPresenter create(ShopReq shopReq) {
        return new SupplierAddShopPresenter(shopReq);
    }

    @Override
    public void start() {
        // The first load shows the dialog; later refresh gestures from the screen pass false.
        reloadShops(true);
    }

    public void loadNextPage(boolean showLoading) {
        pageNum = currentPage + 1;
        loadShops(showLoading);
    }

    /**
     * Resets to page 1, whose result replaces the list because showShops then receives showMore
     * false.
     */
    public void reloadShops(boolean showLoading) {
        pageNum = 1;

        loadShops(showLoading);
    }

    private void loadShops(boolean showLoading) {
        // Without a cached user the method returns before any request, loading dialog or view
        // callback.
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }
        BaseReq<ShopReq> req = new BaseReq<>();
        ShopReq innerReq = new ShopReq();
        // Captured so the callback records the page this request asked for, even if another call
        // changes pageNum before the response.
        final int requestedPage = pageNum;
        innerReq.setPageNum(requestedPage);
        innerReq.setPageSize(20);
        innerReq.setPurchaserID(user.getPurchaserID());
        // Read from the view at send time, so a keyword shown in the result bar filters every
        // page, including load-more pages.
        innerReq.setSearchParam(view.getSearchKeyword());
        // "addCooperation" passes through; every other action type, including "normal", is sent as
        // "allCooperationShop".
        innerReq.setActionType(TextUtils.equals("addCooperation", shopReq.getActionType()) ?
                "addCooperation" : "allCooperationShop");
        innerReq.setGroupID(shopReq.getGroupID());
        req.setData(innerReq);
        // The dialog appears only when showLoading is true, but doFinally hides loading either
        // way, which also stops the refresh layout's animations.
        StaffShopApi.Instance
                .getShopList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showListLoading(showLoading, disposable))
                .doFinally(this::hideListLoading)
                .subscribe(new ApiObserver<List<ShopResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // Failures are only toasted; currentPage and the shown list stay as they
                        // were.
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<ShopResp> data) {
                        if (view.isActive()) {
                            // Example: reloadShops yields page 1 and showMore false, replacing the
                            // list; loadNextPage after it yields page 2 and showMore true,
                            // appending.
                            currentPage = requestedPage;
                            view.showShops(data, currentPage != 1);
                        }
                    }
                });
    }

    public void addShops(List<ShopResp> selectedShops) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }
        BaseReq<SupplierShopDelReq> req = new BaseReq<>();
        SupplierShopDelReq innerReq = new SupplierShopDelReq();
        // Sends each selected shop's ID and name under action "insert", with originator 0 and the
        // purchaser's ID and name.
        innerReq.setActionType("insert");
        innerReq.setOriginator(0);
        innerReq.setPurchaserID(user.getPurchaserID());
        innerReq.setPurchaserName(user.getPurchaserName());
        innerReq.setGroupID(shopReq.getGroupID());
        List<SupplierShopDelReq.ShopListBean> shopListBeans = new ArrayList<>();
        for (ShopResp shopResp : selectedShops) {
            SupplierShopDelReq.ShopListBean shopListBean = new SupplierShopDelReq.ShopListBean();
            shopListBean.setShopID(shopResp.getShopID());
            shopListBean.setShopName(shopResp.getShopName());
            shopListBeans.add(shopListBean);
        }
        innerReq.setShopList(shopListBeans);
        req.setData(innerReq);
        SupplierApi.Instance
                .deleteSupplierShop(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .doOnSubscribe(this::showAddLoading)
                .doFinally(this::finishShopLoad)
                .subscribe(new ApiObserver<BaseResp<SupplierShopDelResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BaseResp<SupplierShopDelResp> data) {
                        if (view.isActive()) {
                            // The server message is toasted whether or not the response reports
                            // success; only success calls onAddSuccess, which closes the screen.
                            view.showToast(data.getMessage());

                            if (data.isSuccess()) {
                                view.onAddSuccess();
                            }
                        }
                    }
                });
    }

    public void submitEdit(List<ShopResp> selectedShops) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }
        BaseReq<SupplierEditReq> req = new BaseReq<>();
        SupplierEditReq innerReq = new SupplierEditReq();
        // Unlike addShops, only shop IDs are sent, together with the group name.
        innerReq.setActionType("normal");
        innerReq.setPurchaserID(user.getPurchaserID());
        innerReq.setPurchaserName(user.getPurchaserName());
        innerReq.setOriginator(0);
        innerReq.setGroupID(shopReq.getGroupID());
        innerReq.setGroupName(shopReq.getGroupName());
        List<String> shopIds = new ArrayList<>();
        for (ShopResp selectedShop : selectedShops) {
            shopIds.add(selectedShop.getShopID());
        }
        innerReq.setShopIds(shopIds);
        req.setData(innerReq);
        SupplierApi.Instance
                .createSupplier(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .doOnSubscribe(this::showSubmitLoading)
                .doFinally(this::finishSubmit)
                .subscribe(new ApiObserver<BaseResp<Object>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BaseResp<Object> data) {
                        if (view.isActive()) {
                            view.showToast(data.getMessage());

                            if (data.isSuccess()) {
                                view.openSupplierDetail();
                            }
                        }
                    }
                });
    }

    /**
     * Needs no cached user. Fetches the group's parameters with flag "1" and type "6"; only the
     * first returned entry is read, and an empty list leaves the screen with no navigation.
     */
    public void checkGroupParams() {
        BaseReq<GroupParameReq> req = new BaseReq<>();
        GroupParameReq innerReq = new GroupParameReq();
        innerReq.setFlag("1");
        innerReq.setParameTypes("6");
        innerReq.setGroupID(shopReq.getGroupID());
        req.setData(innerReq);
        LoginApi.Instance
                .getGroupParameters(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showParamsLoading)
                .doFinally(this::finishParamsLoad)
                .subscribe(new ApiObserver<List<GroupParams>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<GroupParams> data) {
                        if (view.isActive() && !CollectionUtils.isEmpty(data)) {
                            // A value of 2 hands the selection to the verification screen; any
                            // other value calls submitSupplierEdit, which comes back into
                            // submitEdit with the same selection.
                            if (data.get(0).getParameValue() == 2) {
                                view.goToVerification();
                            } else {
                                view.submitSupplierEdit();
                            }
                        }
                    }
                });
    }

    public void agreeShops(List<ShopResp> selectedShops) {
        UserBean currentUser = CacheStore.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        BaseReq<SupplierEditReq> req = new BaseReq<>();
        SupplierEditReq innerReq = new SupplierEditReq();
        // The "agree" request omits the purchaser name, and on success only the view's navigation
        // runs.
        innerReq.setActionType("agree");
        innerReq.setOriginator(0);
        innerReq.setPurchaserID(currentUser.getPurchaserID());
        innerReq.setGroupID(shopReq.getGroupID());
        List<String> shopIds = new ArrayList<>();
        for (ShopResp selectedShop : selectedShops) {
            shopIds.add(selectedShop.getShopID());
        }
        innerReq.setShopIds(shopIds);
        req.setData(innerReq);
        SupplierApi.Instance
                .updateSupplier(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showAgreeLoading)
                .doFinally(this::finishAgree)
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        if (view.isActive()) {
                            view.openSupplierDetailAfterAgree();
                        }
                    }
                });
    }

    public void attachView(SupplierAddShopView baseView) {
        CollectionUtils.checkNotNull(baseView);
        this.view = baseView;
    }

    private void showListLoading(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            view.showLoading2();
        }
    }

    /**
     * Each finish helper hides loading only while the view is active, so a response after the
     * screen closes does not touch it.
     */
    private void hideListLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Submit helpers always show the dialog, unlike list loads, where pull-to-refresh and
     * load-more pass false.
     */
    private void showAddLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void finishShopLoad() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showSubmitLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void finishSubmit() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showParamsLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void finishParamsLoad() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showAgreeLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void finishAgree() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

}

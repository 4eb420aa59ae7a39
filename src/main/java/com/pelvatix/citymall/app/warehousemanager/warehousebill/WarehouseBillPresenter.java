/*
 * Drives a bill list and a warehouse shop list for the attached view, and pages each one
 * separately. Every bill request goes through one private loader. That loader stamps the
 * purchaser, page number, page size and statement flag onto the caller's request, so the public
 * bill methods only set the page number and decide whether a loading indicator shows. Shop paging
 * keeps a committed page number so that a failed page rolls back. Exports copy the filter fields
 * of a bill request into a separate export request. attachView must run before any load, because
 * every callback reads the view.
 */
package com.pelvatix.citymall.app.warehousemanager.warehousebill;

import android.text.TextUtils;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.bill.BillExportReq;
import com.pelvatix.citymall.bean.bill.BillListReq;
import com.pelvatix.citymall.bean.bill.BillListResp;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseShopBean;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.BillApi;
import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;

import io.reactivex.disposables.Disposable;

public class WarehouseBillPresenter implements BillListPresenter {
    /**
     * One-based bill page. loadMoreBills raises it before the request, and a failed request lowers
     * it again.
     */
    private int billPageNum = 1;
    private int billPageSize = 20;
    /**
     * Last shop page that loaded successfully. A shop error copies it back into shopPageNo.
     */
    private int committedPageNo = 1;
    private int shopPageNo = 1;
    private int shopPageSize = 20;
    private BillListView view;
    /**
     * Each public bill method sets this before loading, and the show-loading hooks read it, so
     * only loadBills shows the indicator. An export reuses whatever value the last bill call left.
     */
    private boolean showLoading;

    /**
     * Changes the caller's req in place rather than copying it. If no user is cached it returns
     * without any view callback.
     */
    private void loadBills2(BillListReq req) {

        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
        BaseReq<BillListReq> baseReq = new BaseReq<>();
        req.setPurchaserID(user.getPurchaserID());
        req.setPageNum(billPageNum);
        req.setBillStatementFlag("1");
        req.setPageSize(billPageSize);
        baseReq.setData(req);

        // doOnSubscribe shows the indicator, and doFinally hides it after success, error or
        // disposal.
        BillApi.Instance.getBillList(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showBillLoading)
                .doFinally(this::hideBillLoading)
                .subscribe(new ApiObserver<BillListResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) view.showError(e);
                        // Undoes the advance made by loadMoreBills so a retry asks for the same
                        // page. For example, if page 3 fails the counter goes back to 2 and the
                        // next loadMoreBills requests 3 again. The counter never drops below 1.
                        if (billPageNum > 1) --billPageNum;
                    }

                    @Override
                    public void onSuccess(BillListResp data) {
                        // The second argument is true for pages after the first, which the view
                        // can treat as an append.
                        if (view.isActive()) view.showBillList(data, billPageNum > 1);
                    }
                });
    }

    /**
     * The Disposable parameter is unused and exists only to fit the doOnSubscribe consumer
     * signature.
     */
    private void showExportLoading(Disposable disposable) throws Exception {
        if (view.isActive() && showLoading) view.showLoading2();
    }

    private void hideExportLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    private void showBillLoading(Disposable disposable) throws Exception {
        if (view.isActive() && showLoading) view.showLoading2();
    }

    private void hideBillLoading() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    @Override
    public void loadMoreBills(BillListReq req) {
        // Advances the page before the request is sent, and the bill onError reverts it.
        ++billPageNum;
        showLoading = false;
        loadBills2(req);
    }

    @Override
    public void loadBills(BillListReq req) {
        // Reloads at the current page number with the blocking indicator.
        showLoading = true;
        loadBills2(req);
    }

    @Override
    public void filterBills(BillListReq req) {
        // A new filter restarts at page 1 without the blocking indicator.
        billPageNum = 1;
        showLoading = false;
        loadBills2(req);
    }

    @Override
    public void exportBills(BillListReq req, boolean print, String email) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
        BaseReq<BillExportReq> baseReq = new BaseReq<>();
        BillExportReq billExportReq = new BillExportReq();
        billExportReq.setFlag(1);
        // Sign is 2 when printing and 1 otherwise.
        billExportReq.setSign(print ? 2 : 1);
        billExportReq.setPurchaserID(user.getPurchaserID());
        billExportReq.setStartTime(req.getStartTime());
        billExportReq.setEndTime(req.getEndTime());
        billExportReq.setShopIDs(req.getShopIDs());
        billExportReq.setGroupIDs(req.getGroupIDs());
        billExportReq.setSettlementStatus(req.getSettlementStatus());
        billExportReq.setEmail(email);
        // isBindEmail is 0 for an empty email and 1 otherwise. Because length() is called, email
        // must not be null.
        billExportReq.setIsBindEmail(email.length() <= 0 ? 0 : 1);
        baseReq.setData(billExportReq);
        BillApi.Instance.exportBill(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showExportLoading)
                .doFinally(this::hideExportLoading)
                .subscribe(new ApiObserver<ExportResp>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (!view.isActive()) return;
                        // TextUtils.equals accepts a null code, which then falls through to the
                        // generic export error. Two specific codes get their own handling.
                        if (TextUtils.equals(e.getCode(), "00120112037")) {
                            view.showEmailNotBound();
                        } else if (TextUtils.equals(e.getCode(), "00120112038")) {
                            view.showToast("当前没有可导出的数据");
                        } else {
                            view.showExportError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ExportResp data) {
                        if (view.isActive()) view.showExportSuccess(data);
                    }
                });
    }

    @Override
    public int getPageSize() {
        return billPageSize;
    }

    @Override
    public void loadMoreShops() {
        // Advances before loading. If that page fails, onError restores the committed page.
        ++shopPageNo;
        loadShops();
    }

    @Override
    public void attachView(BillListView view) {
        this.view = view;
    }

    @Override
    public void loadShops() {
        // Does nothing unless the session is logged in.
        if (!UserSession.isLoggedIn()) return;
        final UserBean user = CacheStore.getCurrentUser();
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("pageNo", shopPageNo + "")
                .put("pageSize", shopPageSize + "")
                .put("purchaserID", user.getPurchaserID())
                .create();
        WarehouseApi.service
                .getWareHouseShop(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<WareHouseShopBean>() {
                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) view.showError(e);
                        // roll back to the last page that loaded successfully
                        shopPageNo = committedPageNo;
                    }

                    @Override
                    public void onSuccess(WareHouseShopBean data) {
                        if (view.isActive()) view.showShopList(data, shopPageNo > 1);
                        // The page is committed only after success. For example, if pages 1 and 2
                        // loaded and page 3 fails, shopPageNo returns to 2.
                        committedPageNo = shopPageNo;
                    }
                });
    }


    @Override
    public void refreshShops() {
        // committedPageNo does not change until page 1 actually succeeds.
        shopPageNo = 1;
        loadShops();
    }
}

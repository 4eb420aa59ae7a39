/*
 * Drives an out-of-stock report screen: it loads the warehouse groups for the logged-in user,
 * pages through a group's shops and the out-stock detail list, and exports the filtered details by
 * email. Every request reads its filters from the attached view, so attachView must run before any
 * other call. Shops and details each keep a requested page and a last confirmed page; a failed
 * load rolls the requested page back, and a page above 1 tells the view to append rather than
 * replace. Most callbacks check view.isActive(); the detail-list callbacks rely on AutoDispose
 * instead.
 */
package com.pelvatix.citymall.app.warehousemanager.outofstockform;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.OutStockDetailListReq;
import com.pelvatix.citymall.bean.warehousemanager.OutStockDetailListResp;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseGroupBean;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseShopBean;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.wigdet.ExportDialogHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OutStockFormPresenter implements OutofStockFormPresenter {

    private OutStockFormView view;
    /**
     * Paging state for the detail list: detailPageNum is the page being requested,
     * detailConfirmedPage the last one that loaded, and a failure copies the confirmed value back
     * so the next loadMore asks for the same page again.
     */
    private int detailPageSize = 20;
    private int detailConfirmedPage = 1;
    private int detailPageNum = 1;
    /**
     * These three fields page the shop list in loadShops, with the same requested/confirmed scheme
     * as the detail fields.
     */
    private int groupPageSize = 20;
    private int groupConfirmedPage = 1;
    private int groupPageNum = 1;


    // Builds the "key:value," list sent as reqParams of the export request.
    private String buildQueryParams() {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("billCategory:").append("2").append(",");
        if (!TextUtils.isEmpty(view.getDate())) {
            queryBuilder.append("date:").append(view.getDate()).append(",");
        }
        if (!TextUtils.isEmpty(view.getEndDate())) {
            queryBuilder.append("endDate:").append(view.getEndDate()).append(",");
        }
        if (!TextUtils.isEmpty(view.getGroupId())) {
            queryBuilder.append("groupID:").append(view.getGroupId()).append(",");
        }
        // getOrder() is an int, so getOrder() + "" is never empty and order is always appended;
        // the same holds for sortBy below. With every string filter empty, order 1 and sortBy 0,
        // the result is "billCategory:2,order:1,sortBy:0,", trailing comma included.
        if (!TextUtils.isEmpty(view.getOrder() + "")) {
            queryBuilder.append("order:").append(view.getOrder()).append(",");
        }
        if (!TextUtils.isEmpty(view.getProductName())) {
            queryBuilder.append("productName:").append(view.getProductName()).append(",");
        }
        if (!TextUtils.isEmpty(view.getGroupId())) {
            queryBuilder.append("purchaserID:").append(view.getGroupId()).append(",");
        }
        if (!TextUtils.isEmpty(view.getShopId())) {
            queryBuilder.append("shopID:").append(view.getShopId()).append(",");
        }
        if (!TextUtils.isEmpty(view.getSortBy() + "")) {
            queryBuilder.append("sortBy:").append(view.getSortBy()).append(",");
        }
        return queryBuilder.toString();
    }

    /**
     * Runs from exportDetail's doOnSubscribe, showing the spinner only while the view is still
     * active.
     */
    private void showLoadingIfActive(Disposable disposable) throws Exception {
        if (view.isActive()) {
            view.showLoading2();
        }
    }

    private void hideLoadingIfActive() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Runs from loadDetails' doOnSubscribe; unlike showLoadingIfActive it skips the isActive check
     * and follows only the caller's flag, which refreshDetails and loadMoreDetails both pass as
     * false.
     */
    private void showLoadingIfRequested(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading)
            view.showLoading2();
    }

    /**
     * Runs in doFinally, so the spinner is hidden after success, failure or disposal alike.
     */
    private void hideLoadingAfterRequest() throws Exception {
        if (view.isActive())
            view.hideLoading();
    }

    /**
     * Each call builds a fresh presenter with all page counters at 1 and no view.
     */
    public static OutStockFormPresenter newInstance() {
        return new OutStockFormPresenter();
    }

    /**
     * Fetches the warehouse groups for the current user's purchaser and hands them to showGroups;
     * failures go to showError.
     */
    @Override
    public void start2() {
        // Without a session there is no current user to read the purchaser name and ID from, so
        // the call returns quietly.
        if (!UserSession.isLoggedIn())
            return;
        UserBean currentUser = CacheStore.getCurrentUser();
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("actionType", "2")
                .put("isSizeLimit", "1")
                .put("name", currentUser.getPurchaserName())
                .put("status", "2")
                .put("purchaserID", currentUser.getPurchaserID())
                .create();
        WarehouseApi.service
                .getWareHouseGroups(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<List<WareHouseGroupBean>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onSuccess(List<WareHouseGroupBean> data) {
                        if (view.isActive())
                            view.showGroups(data);
                    }
                });
    }

    @Override
    public void refreshDetails() {
        // Refresh restarts at page 1 without touching detailConfirmedPage, so a failed refresh
        // rolls back to whichever page loaded last.
        detailPageNum = 1;
        loadDetails(false);
    }

    @Override
    public void loadMoreDetails() {
        // The page is bumped before the request and undone by loadDetails on failure. Example:
        // confirmed page 2, loadMore asks for 3, a failure resets detailPageNum to 2.
        detailPageNum++;
        loadDetails(false);
    }

    /**
     * Sends the filters as one flattened string from buildQueryParams wrapped in braces;
     * isBindEmail is 1 when an email is given and 0 when it is null or empty.
     */
    @Override
    public void exportDetail(String email) {
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("email", email)
                .put("exportType", "0")
                .put("isBindEmail", String.valueOf(TextUtils.isEmpty(email) ? 0 : 1))
                .put("pv", "111012")
                .put("reqParams", "{" + buildQueryParams() + "}")
                .create();
        WarehouseApi.service
                .exportWarehouseData(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoadingIfActive(disposable))
                .doFinally(() -> hideLoadingIfActive())
                .subscribe(new ApiObserver<ExportResp>() {
                    @Override
                    public void onSuccess(ExportResp data) {
                        if (!view.isActive())
                            return;
                        // The view is cast to Activity here and to BaseLoadActivity below, so the
                        // attached view must be an activity of that type.
                        ExportDialogHelper.showExportSuccess((Activity) view, data);
                    }

                    @Override
                    public void onFailure(UseCaseException e) {
                        if (!view.isActive())
                            return;
                        // One error code opens a dialog to bind an email whose result re-runs the
                        // whole export through retryExport, another shows a toast saying there is
                        // no data to export, and any other error shows its message in a failure
                        // dialog.
                        if (TextUtils.equals(e.getCode(), "00120112037")) {
                            ExportDialogHelper.showEmailBindDialog((BaseLoadActivity) view, email_1 -> retryExport(email_1));
                        } else if (TextUtils.equals(e.getCode(), "00120112038")) {
                            view.showToast("当前没有可导出的数据");
                        } else {
                            ExportDialogHelper.showExportFailure((Activity) view, e.getMessage());
                        }
                    }

                    private void retryExport(String email_1) {
                        exportDetail(email_1);
                    }
                });
    }

    @Override
    public void loadMoreShops() {
        // Same bump-then-load pattern as loadMoreDetails, rolled back by loadShops on failure.
        groupPageNum++;
        loadShops();
    }

    @Override
    public void loadShops() {
        // Needs a session for the purchaser ID, so it returns quietly when no one is logged in.
        if (!UserSession.isLoggedIn())
            return;
        UserBean currentUser = CacheStore.getCurrentUser();
        // The shop page is filtered by the selected group and the view's search text; page number
        // and size go out as strings.
        BaseMapReq req = BaseMapReq.newBuilder()
                .put("groupID", view.getGroupId())
                .put("pageNo", groupPageNum + "")
                .put("pageSize", groupPageSize + "")
                .put("searchParams", view.getSearchParams())
                .put("purchaserID", currentUser.getPurchaserID())
                .create();
        WarehouseApi.service
                .getWareHouseShop(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<WareHouseShopBean>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showError(e);
                        }
                        // Roll back to the last page that loaded successfully.
                        groupPageNum = groupConfirmedPage;
                    }

                    @Override
                    public void onSuccess(WareHouseShopBean data) {
                        if (view.isActive())
                            view.showShopPage(data, groupPageNum > 1);
                        // Only a successful load advances the confirmed page that the failure
                        // branch rolls back to.
                        groupConfirmedPage = groupPageNum;
                    }
                });
    }

    @Override
    public void attachView(OutStockFormView view) {
        this.view = view;
    }

    @Override
    public void loadDetails(boolean showLoading) {
        // Details need a selected group; without one a toast asks the user to pick one and no
        // request is sent.
        if (TextUtils.isEmpty(view.getGroupId())) {
            view.showToast("请先选择代仓公司");
            return;
        }
        OutStockDetailListReq req = new OutStockDetailListReq();
        req.setBillCategory(2);
        req.setDate(view.getDate());
        req.setEndDate(view.getEndDate());
        req.setGroupID(view.getGroupId());
        req.setOrder(view.getOrder());
        req.setPageNum(detailPageNum);
        req.setPageSize(detailPageSize);
        req.setProductName(view.getProductName());
        // Purchaser and shipper IDs both come from the session, not from the view.
        req.setPurchaserID(UserSession.getPurchaserId());
        req.setShipperID(UserSession.getPurchaserId());
        req.setShopID(view.getShopId());
        req.setSortBy(view.getSortBy());
        BaseReq<OutStockDetailListReq> baseReq = new BaseReq<>();
        baseReq.setData(req);
        WarehouseApi.service
                .getOutStockDetails(baseReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showLoadingIfRequested(showLoading, disposable))
                .doFinally(() -> hideLoadingAfterRequest())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<OutStockDetailListResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // Roll back to the last page that loaded successfully.
                        detailPageNum = detailConfirmedPage;
                        view.showError(e);
                    }

                    @Override
                    public void onSuccess(OutStockDetailListResp data) {
                        // append is true past page 1, so refreshDetails replaces the list while
                        // loadMoreDetails adds to it.
                        view.showDetailList(data, detailPageNum > 1);
                        detailConfirmedPage = detailPageNum;
                    }
                });
    }

    @Override
    public void refreshShops() {
        // groupConfirmedPage keeps its old value until this page-1 load succeeds.
        groupPageNum = 1;
        loadShops();
    }
}

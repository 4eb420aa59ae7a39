/*
 * Backs the stock-alert screen: it fetches paged stock rows for the group, warehouse and keyword
 * that the attached view reports, loads the warehouse list, exports alert values and saves edited
 * alert thresholds. Two parallel paging paths exist. One uses an endpoint that yields the list
 * directly, the other one whose response wraps the list. Both share pageNum and loadedPageNum:
 * refresh asks for page 1, load-more asks for the last shown page plus one, and only a success
 * moves loadedPageNum. attachView must run before any other public method, because every path
 * reads the view field.
 */
package com.pelvatix.citymall.app.warehousemanager.stockalert;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvatix.citymall.app.warehousemanager.WarehousePresenter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.ExportFileReq;
import com.pelvatix.citymall.bean.warehousemanager.StockAlertSaveReq;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryBean;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryReq;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListResp;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.wigdet.ExportDialogHelper;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import lib.common.base.utils.CollectionUtils;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class StockAlertPresenter implements Presenter {

    private StockAlertView view;
    /**
     * Page number of the request in flight, set by the refresh and load-more methods just before a
     * request is built.
     */
    private int pageNum;
    /**
     * Last page that was loaded and shown; load-more builds on it, so a failed request never
     * advances it.
     */
    private int loadedPageNum = 1;

    /**
     * Assembles the list-endpoint request from the user's purchaser ID and the view's current
     * filters, with a fixed page size of 20. The returned Observable is cold, so nothing is sent
     * until requestStockList subscribes; DataMapper unwraps the response body.
     */
    private Observable<List<StockQueryBean>> buildStockQuery(UserBean user) {
        BaseReq<StockQueryReq> req = new BaseReq<>();
        StockQueryReq data = new StockQueryReq();
        data.setCargoOwnerID(user.getPurchaserID());
        data.setActionType("purchaser_stock_select");
        data.setGroupID(view.getGroupId());
        data.setHouseID(view.getWarehouseId());
        data.setPageNum(pageNum);
        data.setPageSize(20);
        data.setName(view.getSearchKeyword());
        req.setData(data);
        return WarehouseApi.service.getStockQueryList(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Has the Consumer<Disposable> signature so it can be passed to doOnSubscribe; the disposable
     * is not used.
     */
    private void showStockLoading(Disposable disposable) throws Exception {
        view.showLoading2();
    }

    private void hideStockLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * With isRequestLoading false no dialog is shown, but the doFinally hook still calls
     * hideLoading on every completion.
     */
    private void showLoadingIfRequested(boolean isRequestLoading, Disposable disposable) throws Exception {
        if (isRequestLoading) view.showLoading2();
    }

    private void hideLoadingAfterLoad() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    /**
     * Exits silently, with no request or loading indicator, when there is no cached user or the
     * view lacks a group or warehouse ID.
     */
    private void requestStockList(boolean isRequestLoading) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null || TextUtils.isEmpty(view.getGroupId()) || TextUtils.isEmpty(view.getWarehouseId())) return;
        buildStockQuery(user)
                .doOnSubscribe(disposable -> showLoadingIfRequested(isRequestLoading, disposable))
                .doFinally(this::hideLoadingAfterLoad)
                .subscribe(new ApiObserver<List<StockQueryBean>>() {
                    @Override
                    public void onSuccess(List<StockQueryBean> data) {
                        if (view.isActive()) {
                            // Recorded only on success. Example: page 2 is shown, load-more
                            // requests 3 and fails, and the next load-more computes 2 + 1 = 3
                            // again.
                            loadedPageNum = pageNum;
                            // The flag is true for any page but 1, which tells the view to append
                            // rather than replace.
                            view.showStockList(data, loadedPageNum != 1);
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) view.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Same fields as buildStockQuery but for the endpoint returning StockQueryResp. The
     * precondition check lives here, so null means "do not request" and the caller must test for
     * it.
     */
    private Observable<StockQueryResp> buildStockPage() {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null || TextUtils.isEmpty(view.getGroupId()) || TextUtils.isEmpty(view.getWarehouseId())) return null;
        BaseReq<StockQueryReq> req = new BaseReq<>();
        StockQueryReq data = new StockQueryReq();
        data.setActionType("purchaser_stock_select");
        data.setPageNum(pageNum);
        data.setPageSize(20);
        data.setHouseID(view.getWarehouseId());
        data.setGroupID(view.getGroupId());
        data.setCargoOwnerID(user.getPurchaserID());
        data.setName(view.getSearchKeyword());
        req.setData(data);
        return WarehouseApi.service.getStockQuery(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    private void showLoadingIfRequestedPaged(boolean isRequestLoading, Disposable disposable) throws Exception {
        if (isRequestLoading) view.showLoading2();
    }

    private void hideLoadingAfterLoadPaged() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    private void requestStockPage(boolean isRequestLoading) {
        // Null when the user or either ID is missing; see buildStockPage.
        Observable<StockQueryResp> observable = buildStockPage();
        if (observable == null) return;
        observable.doOnSubscribe(disposable -> showLoadingIfRequestedPaged(isRequestLoading, disposable))
                .doFinally(this::hideLoadingAfterLoadPaged)
                .subscribe(new ApiObserver<StockQueryResp>() {
                    @Override
                    public void onSuccess(StockQueryResp data) {
                        if (view.isActive()) {
                            loadedPageNum = pageNum;
                            // The rows sit inside the response wrapper, so getList() is passed on
                            // with the same append rule as the list path.
                            view.showStockList(data.getList(), loadedPageNum != 1);
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) view.showToast(e.getMessage());
                    }
                });
    }

    static StockAlertPresenter newInstance() {
        return new StockAlertPresenter();
    }

    /**
     * A warehouse list already held by WarehousePresenter is shown at once with no request.
     * Otherwise it is fetched under a loading indicator, stored back into WarehousePresenter and
     * shown. showGroup is passed to the view unchanged.
     */
    public void loadWarehouses(boolean showGroup) {
        List<WarehouseListResp> warehouses = WarehousePresenter.getWarehouseList();
        if (!CollectionUtils.isEmpty(warehouses)) {
            view.showHouseList(warehouses, showGroup);
        } else {
            UserBean user = CacheStore.getCurrentUser();
            if (user == null) return;
            Observable<List<WarehouseListResp>> observable = WarehousePresenter.fetchWarehouseList(user);
            observable
                    .doOnSubscribe(this::showStockLoading)
                    .doFinally(this::hideStockLoading)
                    .subscribe(new ApiObserver<List<WarehouseListResp>>() {
                        @Override
                        public void onSuccess(List<WarehouseListResp> data) {
                            if (view.isActive()) {
                                // The list is stored only when the view is still active, so a
                                // fetch that finishes after the screen closes leaves the stored
                                // list empty.
                                WarehousePresenter.setWarehouseList(data);
                                view.showHouseList(data, showGroup);
                            }
                        }

                        @Override
                        public void onError(UseCaseException e) {
                            if (view.isActive()) view.showToast(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Resetting to page 1 makes the result replace the view's rows.
     */
    public void refreshStockList(boolean showLoading) {
        pageNum = 1;
        requestStockList(showLoading);
    }

    public void refreshStockPage(boolean showLoading) {
        pageNum = 1;
        requestStockPage(showLoading);
    }

    private void showLoadingForExport(Disposable disposable) throws Exception {
        if (view.isActive()) view.showLoading2();
    }

    private void hideLoadingAfterExport() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    /**
     * Requests an export of alert values for the view's warehouse. bindEmail is 1 when an address
     * is given and 0 for null or empty. The user ID comes from the cached user, while the
     * cargo-owner ID comes from UserSession. The error branches cast the view to Activity and
     * BaseLoadActivity, so the attached view must be both.
     */
    public void exportStockWarnNum(String email) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) return;
        ExportFileReq data = new ExportFileReq();
        data.setActionType(2);
        data.setBindEmail(TextUtils.isEmpty(email) ? 0 : 1);
        data.setEmail(email);
        data.setTypeCode("stock_warn_num");
        data.setUserID(user.getPurchaserUserID());
        ExportFileReq.Params params = new ExportFileReq.Params();
        ExportFileReq.StockWarnNum stockWarnNum = new ExportFileReq.StockWarnNum();
        stockWarnNum.setCargoOwnerID(UserSession.getPurchaserId());
        stockWarnNum.setHouseID(view.getWarehouseId());
        params.setStockWarnNum(stockWarnNum);
        data.setParams(params);
        BaseReq<ExportFileReq> req = new BaseReq<>();
        req.setData(data);
        WarehouseApi.service.exportFile(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showLoadingForExport)
                .doFinally(this::hideLoadingAfterExport)
                .subscribe(new ApiObserver<ExportResp>() {
                    @Override
                    public void onSuccess(ExportResp data) {
                        if (view.isActive()) {
                            ExportDialogHelper.showExportSuccess((Activity) view, data);
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (!view.isActive()) return;
                        // Server codes: the first asks for an e-mail to be bound, the second means nothing to export
                        if (TextUtils.equals(e.getCode(), "00120112037")) {
                            // The dialog's callback calls the whole method again with the entered
                            // address, so the request is rebuilt with bindEmail set from that
                            // address.
                            ExportDialogHelper.showEmailBindDialog((BaseLoadActivity) view, v -> retryExport(v));
                        } else if (TextUtils.equals(e.getCode(), "00120112038")) {
                            view.showToast("当前没有可导出的数据");
                        } else {
                            ExportDialogHelper.showExportFailure((Activity) view, e.getMessage());
                        }
                    }

                    private void retryExport(String email) {
                        exportStockWarnNum(email);
                    }
                });
    }

    /**
     * Continues from loadedPageNum rather than pageNum, so a failed earlier load-more is retried
     * instead of skipped.
     */
    public void loadMoreStockList(boolean showLoading) {
        pageNum = loadedPageNum;
        pageNum++;
        requestStockList(showLoading);
    }

    public void loadMoreStockPage(boolean showLoading) {
        pageNum = loadedPageNum;
        pageNum++;
        requestStockPage(showLoading);
    }

    /**
     * The null check fails fast here instead of at the first view access inside a request.
     */
    public void attachView(StockAlertView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    private void showLoadingForSave(Disposable disposable) throws Exception {
        if (view.isActive()) view.showLoading2();
    }

    private void hideLoadingAfterSave() throws Exception {
        if (view.isActive()) view.hideLoading();
    }

    /**
     * changes holds positions in data whose thresholds were edited. Each position adds one entry
     * with that row's product ID and its current alert value, read at call time. Being a Set, it
     * cannot send a row twice. Each index must be a valid position in data, or data.get throws. A
     * null set shows a toast and sends nothing, while an empty set still sends a request with an
     * empty list.
     */
    public void saveStockAlerts(List<StockQueryBean> data, Set<Integer> changes) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null || TextUtils.isEmpty(view.getGroupId()) || TextUtils.isEmpty(view.getWarehouseId())) return;
        if (changes == null) {
            view.showToast("没有更改的数据");
            return;
        }
        BaseReq<StockAlertSaveReq> req = new BaseReq<>();
        StockAlertSaveReq warnNum = new StockAlertSaveReq();
        warnNum.setGroupID(view.getGroupId());
        warnNum.setHouseID(view.getWarehouseId());
        List<StockAlertSaveReq.StockWarnBean> warnBeans = new ArrayList<>();
        for (Integer index : changes) {
            StockQueryBean bean = data.get(index);
            StockAlertSaveReq.StockWarnBean alert = new StockAlertSaveReq.StockWarnBean();
            alert.setProductID(bean.getProductID());
            alert.setStockWarnNum(bean.getStockWarnNum());
            warnBeans.add(alert);
        }
        warnNum.setList(warnBeans);
        req.setData(warnNum);
        Observable<Object> observable = WarehouseApi.service.saveStockAlert(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
        observable
                .doOnSubscribe(this::showLoadingForSave)
                .doFinally(this::hideLoadingAfterSave)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(view.getLifecycleOwner())))
                .subscribe(new ApiObserver<Object>() {

                    @Override
                    public void onSuccess(Object data) {
                        view.showToast("库存预警值设置请求成功");
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        view.showError(e);
                    }
                });
    }
}

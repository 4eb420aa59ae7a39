/*
 * Drives the stock-log screen: it reads filters from an attached StockLogcatView, sends paged
 * stock-log queries, fetches business types and warehouses, and submits export jobs through
 * WarehouseApi, reporting results back to the view. attachView must come first, because every
 * method reads from view. start then loads business types silently and page 1 with a progress
 * indicator. pageNum holds the page being requested and loadedPage the last page that arrived, so
 * paging advances only on success. Business types are cached on this instance, while warehouses
 * are cached in WarehousePresenter's shared list.
 */
package com.pelvatix.citymall.app.warehousemanager.stocklogcat;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvatix.citymall.app.warehousemanager.WarehousePresenter;
import com.pelvatix.citymall.base.BaseLoadActivity;
import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.warehousemanager.BusinessTypeBean;
import com.pelvatix.citymall.bean.warehousemanager.ExportFileReq;
import com.pelvatix.citymall.bean.warehousemanager.StockLogcatReq;
import com.pelvatix.citymall.bean.warehousemanager.StockLogcatResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListResp;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.wigdet.ExportDialogHelper;

import io.reactivex.disposables.Disposable;
import com.pelvatix.citymall.common.CommonUtils;

import java.util.List;

public class StockLogcatPresenter implements Presenter {
    /**
     * Package-private factory; the new instance has no view until attachView is called.
     */
    static StockLogcatPresenter newInstance() {
        return new StockLogcatPresenter();
    }

    /**
     * Last page whose response was shown. It is updated only in onSuccess, so with loadedPage 3 a
     * failed request for page 4 leaves it at 3 and the next loadNextPage asks for page 4 again.
     */
    private int loadedPage = 1;

    /**
     * Page number sent by the next stock-log request, and also reused by the export parameters.
     */
    private int pageNum;

    private StockLogcatView view;

    /**
     * Cached business types, including the leading placeholder entry. It stays null or empty until
     * a non-empty reply arrives, so an empty reply causes a refetch on the next call.
     */
    private List<BusinessTypeBean> businessTypes;

    /**
     * Shows progress when the export subscribes; the disposable is unused, and the check leaves an
     * inactive view untouched.
     */
    private void showExportProgress(Disposable d) throws Exception {
        if (this.view.isActive()) {
            this.view.showLoading2();
        }
    }

    private void hideExportProgress() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    /**
     * Builds an export request from the current user and the view's current filters and submits
     * it; nothing happens without a logged-in user. The bind-email flag is 1 only when mailAddress
     * is non-empty.
     */
    public void exportStockLogs(String mailAddress) {
        UserBean u = CacheStore.getCurrentUser();
        if (u == null) return;
        ExportFileReq data = new ExportFileReq();
        data.setActionType(2);
        data.setBindEmail(TextUtils.isEmpty(mailAddress) ? 0 : 1);//是否绑定邮箱：0(否) 1(是)
        data.setEmail(mailAddress);
        data.setTypeCode("stock_flow");//库存流水导出
        data.setUserID(u.getPurchaserUserID());
        ExportFileReq.Params params = new ExportFileReq.Params();
        params.setActionType(1);
        params.setBusinessType(this.view.getBusinessType());
        params.setCreateTimeStart(this.view.getCreateTimeStart());
        params.setCreateTimeEnd(this.view.getCreateTimeEnd());
        params.setGroupID(this.view.getGroupId());
        params.setHouseID(this.view.getHouseId());
        params.setPageNum(this.pageNum);
        params.setPageSize(20);
        params.setPurchaserID(u.getPurchaserID());
        params.setShopID(this.view.getShopId());
        data.setParams(params);
        BaseReq<ExportFileReq> req = new BaseReq<>();
        req.setData(data);
        // Progress is shown on subscribe and hidden in doFinally, which runs after success,
        // failure or disposal.
        WarehouseApi.service
				.exportFile(req)
                .compose(RxSchedulers.applySchedulersOnly())
				.map(new DataMapper<>())
                .doOnSubscribe(this::showExportProgress)
                .doFinally(this::hideExportProgress)
                .subscribe(new ApiObserver<ExportResp>() {
                    // Runs the whole export again, so the filters are re-read from the view at
                    // retry time.
                    private void retryExport(String mailAddress) {
                        exportStockLogs(mailAddress);
                    }

                    @Override
                    public void onFailure(UseCaseException o) {
                        if (!view.isActive()) return;
                        // For this code the email-binding dialog opens, and its callback retries
                        // with the address entered; view must be a BaseLoadActivity here or the
                        // cast throws.
                        if (TextUtils.equals(o.getCode(), "00120112037")) {
                            ExportDialogHelper.showEmailBindDialog((BaseLoadActivity) view, (String mailAddress) -> this.retryExport(mailAddress));
                        } else if (TextUtils.equals(o.getCode(), "00120112038")) {//暂无可导出的数据
                            view.showToast("当前没有可导出的数据");
                        } else {
                            // Other failures show the server message in a dialog, which requires
                            // view to be an Activity.
                            ExportDialogHelper.showExportFailure((Activity) view, o.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ExportResp o) {
                        if (view.isActive()) {
                            ExportDialogHelper.showExportSuccess((Activity) view, o);
                        }
                    }
                });
    }

    private void showBusinessTypeProgress(Disposable d) throws Exception {
        this.view.showLoading2();
    }

    private void hideBusinessTypeProgress() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    /**
     * Serves cached types without a request. With showstatus false, a cache hit does nothing and a
     * fetch only fills the cache.
     */
    public void loadBusinessTypes(boolean showstatus) {
        if (!CommonUtils.isEmpty(this.businessTypes)) {
            if (showstatus) this.view.showBusinessTypes(this.businessTypes);
            return;
        }
        BaseReq<WarehouseListReq> req = new BaseReq<>();
        WarehouseListReq data = new WarehouseListReq();
        req.setData(data);
        WarehouseApi.service
				.getBusinessTypes(req)
                .compose(RxSchedulers.applySchedulersOnly())
				.map(new DataMapper<>())
                .doOnSubscribe(this::showBusinessTypeProgress)
                .doFinally(this::hideBusinessTypeProgress)
                .subscribe(new ApiObserver<List<BusinessTypeBean>>() {
                    @Override
                    public void onFailure(UseCaseException o) {
                        if (view.isActive())
                            view.showToast(o.getMessage());
                    }

                    @Override
                    public void onSuccess(List<BusinessTypeBean> o) {
                        if (view.isActive()) {
                            // The reply is stored only while the view is active, so a reply that
                            // arrives after leaving the screen is dropped and fetched again later.
                            businessTypes = o;
                            if (!CommonUtils.isEmpty(businessTypes)) {
                                // A placeholder with only a name set is inserted at index 0 of a
                                // non-empty list, so three server types become four entries. It is
                                // added only once, because later calls hit the cache.
                                BusinessTypeBean businessTypeBean = new BusinessTypeBean();
                                businessTypeBean.setBusinessName("全部类型");
                                businessTypes.add(0, businessTypeBean);
                            }
                            if (showstatus)
                                view.showBusinessTypes(businessTypes);
                        }
                    }
                });
    }

    /**
     * Progress appears only when showstatus is true, while hideListProgress hides it whenever the
     * view is active.
     */
    private void showListProgress(boolean showstatus, Disposable d) throws Exception {
        if (showstatus) {
            this.view.showLoading2();
        }
    }

    private void hideListProgress() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    /**
     * Requests the page after the last one shown; for example, loadedPage 2 gives pageNum 3.
     */
    public void loadNextPage(boolean showstatus) {
        this.pageNum = this.loadedPage + 1;
        this.loadStockLogs(showstatus);
    }

    public void loadFirstPage(boolean showstatus) {
        this.pageNum = 1;
        this.loadStockLogs(showstatus);
    }

    @Override
    public void start() {
        // Both requests run at the same time, so their replies may arrive in either order.
        this.loadBusinessTypes(false);
        this.loadFirstPage(true);
    }

    public void attachView(StockLogcatView view) {
        CommonUtils.checkNotNull(view);
        this.view = view;
    }

    private void loadStockLogs(boolean showstatus) {
        UserBean u = CacheStore.getCurrentUser();
        if (u == null) return;
        BaseReq<StockLogcatReq> req = new BaseReq<>();
        StockLogcatReq data = new StockLogcatReq();
        data.setPurchaserID(u.getPurchaserID());
        // Captured so the success handler records the page this request asked for, even if pageNum
        // changes before the reply arrives.
        final int requestedPage = this.pageNum;
        data.setPageNum(requestedPage);
        data.setPageSize(20);
        data.setActionType("1");
        data.setShopID(this.view.getShopId());
        data.setHouseID(this.view.getHouseId());
        data.setGroupID(this.view.getGroupId());
        data.setBusinessType(this.view.getBusinessType());
        data.setCreateTimeStart(this.view.getCreateTimeStart());
        data.setCreateTimeEnd(this.view.getCreateTimeEnd());
        data.setSearchKey(this.view.getSearchKey());
        req.setData(data);
        WarehouseApi.service
				.getStockLogs(req)
                .compose(RxSchedulers.applySchedulersOnly())
				.map(new DataMapper<>())
                .doOnSubscribe((Disposable d) -> this.showListProgress(showstatus, d))
                .doFinally(this::hideListProgress)
                .subscribe(new ApiObserver<StockLogcatResp>() {
                    @Override
                    public void onFailure(UseCaseException o) {
                        if (view.isActive())
                            view.showToast(o.getMessage());
                    }

                    @Override
                    public void onSuccess(StockLogcatResp o) {
                        // A null response is ignored and does not update loadedPage.
                        if (view.isActive() && o != null) {
                            loadedPage = requestedPage;
                            // The second argument is false only for page 1.
                            view.showStockLogs(o.getList(), loadedPage != 1);
                        }
                    }
                });
    }

    private void showWarehouseProgress(Disposable d) throws Exception {
        this.view.showLoading2();
    }

    private void hideWarehouseProgress() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    /**
     * Uses WarehousePresenter's shared list when it is non-empty; otherwise it fetches the list
     * for the current user and stores it there for later calls.
     */
    public void loadWarehouses(boolean showstatus) {
        if (!CommonUtils.isEmpty(WarehousePresenter.getWarehouseList()))
            this.view.showWarehouses(WarehousePresenter.getWarehouseList(), showstatus);
        else {
            UserBean u = CacheStore.getCurrentUser();
            if (u == null) return;
            WarehousePresenter.fetchWarehouseList(u)
                    .doOnSubscribe(this::showWarehouseProgress)
                    .doFinally(this::hideWarehouseProgress)
                    .subscribe(new ApiObserver<List<WarehouseListResp>>() {
                        @Override
                        public void onFailure(UseCaseException o) {
                            if (view.isActive())
                                view.showToast(o.getMessage());
                        }

                        @Override
                        public void onSuccess(List<WarehouseListResp> o) {
                            if (view.isActive()) {
                                WarehousePresenter.setWarehouseList(o);
                                view.showWarehouses(o, showstatus);
                            }
                        }
                    });
        }
    }
}

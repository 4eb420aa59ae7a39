/*
 * Drives the quotation list screen: it reads filter values from the attached QuotationView, builds
 * requests for the quotation API and pushes results or errors back to the view. Paging state lives
 * in two fields: pageNum is the page being requested and lastPageNum is the last page that loaded
 * successfully. refreshQuotationList resets to page 1, while loadQuotationList asks for the page
 * after the last good one. The supplier list is fetched once and kept on the view, and the export
 * request reuses the same filters. attachView must run before any other method, since every path
 * reads the view.
 */
package com.pelvatix.citymall.app.pricemanager.quotation;

import android.text.TextUtils;

import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.pricemanager.QuotationReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierResp;
import com.pelvatix.citymall.bean.warehousemanager.ExportFileReq;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.QuotationApi;
import com.pelvatix.citymall.api.WarehouseApi;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class QuotationListPresenter implements QuotationPresenter {

    private QuotationView view;
    /**
     * Page number of the request most recently sent. Each response is compared against it so that
     * stale responses can be dropped.
     */
    private int pageNum;
    /**
     * Last page whose response reached the view. It stays 0 until the first success, so the first
     * loadQuotationList asks for page 1.
     */
    private int lastPageNum;

    public static QuotationListPresenter newInstance() {
        return new QuotationListPresenter();
    }

    /**
     * Builds one page request from the view's current supplier, bill date range, effective date
     * range and keyword. It uses pageNum as it is at call time and a fixed page size of 10, and
     * DataMapper unwraps the response after RxSchedulers applies its schedulers.
     */
    private Observable<QuotationResp> buildQuotationRequest(UserBean user) {
        BaseReq<QuotationReq> req = new BaseReq<>();
        QuotationReq bean = new QuotationReq();
        bean.setGroupID(view.getSupplierId());
        bean.setBillType("1");
        bean.setEndDate(view.getDateEnd());
        bean.setStartDate(view.getDateStart());
        bean.setPageNum(String.valueOf(pageNum));
        bean.setPageSize(String.valueOf(10));
        bean.setPriceEndDate(view.getEffectEndDate());
        bean.setPriceStartDate(view.getEffectStartDate());
        bean.setPurchaserID(user.getPurchaserID());
        bean.setBillNo(view.getSearchKeyword());
        req.setData(bean);
        return QuotationApi.api.getQuotation(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * Shows the loading indicator only when the caller asked for it, so a silent load runs without
     * a spinner.
     */
    private void onLoadSubscribe(boolean showLoading, Disposable d) throws Exception {
        if (showLoading) {
            this.view.showLoading2();
        }
    }

    /**
     * Runs after both success and error. The isActive check avoids touching a view that has gone
     * away.
     */
    private void onLoadFinally() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    private void loadQuotations(boolean showLoading) {
        // With no cached user, no request is sent and no callback reaches the view.
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }
        // Captured so the callback can tell whether pageNum moved on while this request was in
        // flight. Example: page 2 is pending, then a refresh sets pageNum to 1; the page 2
        // response arrives, 2 != 1, and it is dropped.
        final int requestedPage = pageNum;
        buildQuotationRequest(user)
                .doOnSubscribe(d -> onLoadSubscribe(showLoading, d))
                .doFinally(() -> onLoadFinally())
                .subscribe(new ApiObserver<QuotationResp>() {
                    @Override
                    public void onSuccess(QuotationResp data) {
                        if (view.isActive() && requestedPage == pageNum) {
                            // lastPageNum advances only on success. A failed page 3 leaves it at
                            // 2, so the next loadQuotationList asks for page 3 again.
                            lastPageNum = requestedPage;
                            // The second argument is false for page 1 and true for every later
                            // page.
                            view.showQuotations(data, requestedPage != 1);
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        // Errors are not filtered by page, so an error from an outdated request
                        // still reaches the view.
                        if (view.isActive()) {
                            view.showError(e);
                        }
                    }
                });
    }

    @Override
    public void loadQuotationList(boolean showLoading) {
        // Asks for the page after the last successful one: after pages 1 and 2 have loaded,
        // lastPageNum is 2 and this requests page 3.
        this.pageNum = this.lastPageNum + 1;
        loadQuotations(showLoading);
    }

    @Override
    public void attachView(QuotationView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void loadSuppliers(final boolean showSelector) {
        // A list the view already holds is reused without any request; showSelector only decides
        // whether the selector opens.
        if (this.view.getSupplierList() != null) {
            if (showSelector) {
                this.view.showSupplierSelector(this.view.getSupplierList());
            }
            return;
        }
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }
        BaseReq<QuotationSupplierReq> req = new BaseReq<>();
        QuotationSupplierReq bean = new QuotationSupplierReq();
        bean.setPurchaserID(user.getPurchaserID());
        req.setData(bean);
        QuotationApi.api.getQuotationSuppliers(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::onSupplierSubscribe)
                .doFinally(this::onSupplierFinally)
                .subscribe(new ApiObserver<QuotationSupplierResp>() {
                    @Override
                    public void onSuccess(QuotationSupplierResp data) {
                        if (view.isActive() && data != null) {
                            // The fetched group list is stored on the view, so later calls find it
                            // there and skip the network.
                            view.setSupplierList(data.getGroupList());
                            if (view.getSupplierList() != null) {
                                // A placeholder entry with an empty group ID is inserted at index
                                // 0, ahead of the fetched suppliers.
                                QuotationSupplierResp.GroupListBean all = new QuotationSupplierResp.GroupListBean();
                                all.setGroupID("");
                                all.setGroupName("全部");
                                view.getSupplierList().add(0, all);
                            }
                            if (showSelector) {
                                view.showSupplierSelector(view.getSupplierList());
                            }
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            // Supplier errors produce only a toast, whereas quotation errors go to
                            // showError.
                            view.showToast(e.getMessage());
                        }
                    }
                });
    }

    private void onSupplierSubscribe(Disposable disposable) throws Exception {
        this.view.showLoading2();
    }

    private void onSupplierFinally() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    @Override
    public void start() {
        // The supplier list is fetched silently here, only outside search mode and when there is
        // no list yet. The quotation list always restarts from page 1.
        if (!view.isSearchMode() && CollectionUtils.isEmpty(view.getSupplierList())) {
            loadSuppliers(false);
        }
        refreshQuotationList(true);
    }

    @Override
    public void searchQuotations(String email) {
        // Sends an export request rather than a page query. It carries the same supplier and date
        // filters as the list, but no keyword, page or page size.
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }
        BaseReq<ExportFileReq> req = new BaseReq<>();
        ExportFileReq bean = new ExportFileReq();
        bean.setActionType(2);
        bean.setEmail(email);
        // bindEmail is 0 for a null or empty email and 1 otherwise; for example, an empty string
        // gives 0.
        bean.setBindEmail(TextUtils.isEmpty(email) ? 0 : 1);
        bean.setTypeCode("common_quotation");
        bean.setUserID(user.getPurchaserUserID());
        ExportFileReq.Params params = new ExportFileReq.Params();
        ExportFileReq.CommonQuotation common = new ExportFileReq.CommonQuotation();
        common.setPurchaserID(user.getPurchaserID());
        common.setGroupID(view.getSupplierId());
        common.setStartDate(view.getDateStart());
        common.setEndDate(view.getDateEnd());
        common.setPriceStartDate(view.getEffectStartDate());
        common.setPriceEndDate(view.getEffectEndDate());
        params.setCommonQuotation(common);
        bean.setParams(params);
        req.setData(bean);
        WarehouseApi.service.exportFile(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::onExportSubscribe)
                .doFinally(this::onExportFinally)
                .subscribe(new ApiObserver<ExportResp>() {
                    @Override
                    public void onSuccess(ExportResp data) {
                        if (view.isActive() && data != null) {
                            view.showExportSuccess(data.getEmail());
                        }
                    }

                    @Override
                    public void onError(UseCaseException e) {
                        if (view.isActive()) {
                            // Two specific server error codes get their own handling: one opens
                            // the bind-email dialog and the other shows a fixed toast. Any other
                            // code passes its message to showExportFailure.
                            if (TextUtils.equals(e.getCode(), "00120112037")) {
                                view.showBindEmailDialog();
                            } else if (TextUtils.equals(e.getCode(), "00120112038")) {
                                view.showToast("当前没有可导出的数据");
                            } else {
                                view.showExportFailure(e.getMessage());
                            }
                        }
                    }
                });
    }

    private void onExportSubscribe(Disposable disposable) throws Exception {
        this.view.showLoading2();
    }

    private void onExportFinally() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    @Override
    public void refreshQuotationList(boolean showLoading) {
        // Resetting to page 1 also makes any pending later-page response stale, because its
        // captured page no longer matches.
        this.pageNum = 1;
        loadQuotations(showLoading);
    }
}

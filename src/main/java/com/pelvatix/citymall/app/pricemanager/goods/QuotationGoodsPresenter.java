/*
 * Loads the current purchaser's quotation goods and supplier groups and starts an emailed export
 * of quotations, reading every filter (supplier, date range, categories, keyword) from the
 * attached view at call time. Each request is built from the user held by CacheStore, sent through
 * QuotationApi or WarehouseApi, unwrapped by DataMapper and reported back through the view.
 * attachView must run before start or any load, since every method dereferences the view. Supplier
 * groups live in the view's cache, and after each supplier fetch this presenter adds an
 * all-suppliers entry to that cache.
 */
package com.pelvatix.citymall.app.pricemanager.goods;

import android.text.TextUtils;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.pricemanager.PriceGoodsResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierResp;
import com.pelvatix.citymall.bean.warehousemanager.ExportFileReq;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.api.QuotationApi;
import com.pelvatix.citymall.api.WarehouseApi;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class QuotationGoodsPresenter implements GoodsPricePresenter {

    /**
     * Set once by attachView and never cleared here, so most callbacks check isActive before
     * touching a view that may be gone.
     */
    private GoodsPriceView view;

    public static QuotationGoodsPresenter newInstance() {
        return new QuotationGoodsPresenter();
    }

    @Override
    public void attachView(GoodsPriceView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    @Override
    public void start() {
        // In search mode supplier groups are not needed and only goods are loaded; otherwise
        // suppliers are fetched, without opening the picker, only when the cache is empty.
        if (!this.view.isSearchMode()) {
            // 非搜索模式下，加载供应商分组
            if(CollectionUtils.isEmpty(this.view.getCachedSupplierGroups())){
                this.loadSuppliers(false);
            }
        }

        // 加载报价列表
        this.loadGoods();
    }

    @Override
    public void loadGoods() {
        // With no cached user no request is sent and the current list is left as it is.
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }

        // The loading indicator is shown on subscribe and hidden in doFinally, so it is hidden
        // after success, failure or disposal alike.
        this.fetchGoodsPrices(user)
                .doOnSubscribe(this::showGoodsLoading)
                .doFinally(this::hideGoodsLoading)
                .subscribe(new ApiObserver<PriceGoodsResp>() {
                    @Override
                    public void onFailure(UseCaseException exception) {
                        if (view.isActive()) {
                            view.showError(exception);
                        }
                    }

                    @Override
                    public void onSuccess(PriceGoodsResp priceGoodsResp) {
                        // A null body leaves the current list untouched; the product list itself
                        // is passed on without checks.
                        if (priceGoodsResp != null) {
                            view.showGoodsList(priceGoodsResp.getProductList());
                        }
                    }
                });
    }

    /**
     * Builds the price-goods query from the view's current filters and the user's purchaser ID;
     * the supplier ID goes in as the group ID and the search keyword as the group product name.
     */
    private Observable<PriceGoodsResp> fetchGoodsPrices(UserBean user) {

        BaseReq<QuotationReq> req = new BaseReq<>();
        QuotationReq reqData = new QuotationReq();
        reqData.setGroupID(this.view.getSupplierId());
        reqData.setEndDate(this.view.getEndDate());
        reqData.setStartDate(this.view.getStartDate());
        reqData.setPurchaserID(user.getPurchaserID());
        reqData.setCategoryID(this.view.getCategoryIds());
        reqData.setGroupProductName(this.view.getSearchKeyword());
        req.setData(reqData);

        return QuotationApi.api
                .getPriceGoods(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * The Disposable argument only fits the doOnSubscribe signature; it is not kept.
     */
    private void showGoodsLoading(Disposable disposable) throws Exception {
        this.view.showLoading2();
    }

    /**
     * Touches the view only while it is active, since this can run after the screen is gone.
     */
    private void hideGoodsLoading() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    @Override
    public void loadSuppliers(boolean showPicker) {
        // A non-null cache, even an empty list, counts as loaded: no request is sent, and the
        // picker, if asked for, opens on the cached groups.
        if (this.view.getCachedSupplierGroups() != null) {
            if (showPicker) {
                this.view.showSupplierPicker(view.getCachedSupplierGroups());
            }
            return;
        }

        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }

        BaseReq<QuotationSupplierReq> req = new BaseReq<>();
        QuotationSupplierReq reqData = new QuotationSupplierReq();
        reqData.setPurchaserID(user.getPurchaserID());
        req.setData(reqData);

        QuotationApi.api
                .getQuotationSuppliers(req)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(this::showSupplierLoading)
                .doFinally(this::hideSupplierLoading)
                .subscribe(new ApiObserver<QuotationSupplierResp>() {
                    @Override
                    public void onFailure(UseCaseException exception) {
                        if (view.isActive()) {
                            view.showToast(exception.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(QuotationSupplierResp quotationSupplierResp) {
                        // The result is dropped when the view is no longer active.
                        if (view.isActive() && quotationSupplierResp != null) {
                            view.syncSupplierGroups(quotationSupplierResp.getGroupList());
                            // The all entry has an empty group ID, so picking it puts an empty
                            // supplier ID into later queries; it is inserted at index 0 through
                            // the list the view returns, so it only persists if that is the view's
                            // own stored, mutable list.
                            if (view.getCachedSupplierGroups() != null) {
                                QuotationSupplierResp.GroupListBean allBean = new QuotationSupplierResp.GroupListBean();
                                allBean.setGroupID("");
                                allBean.setGroupName("全部");
                                view.getCachedSupplierGroups().add(0, allBean);
                            }
                            if (showPicker) {
                                view.showSupplierPicker(view.getCachedSupplierGroups());
                            }
                        }
                    }
                });
    }

    private void showSupplierLoading(Disposable disposable) throws Exception {
        this.view.showLoading2();
    }

    private void hideSupplierLoading() throws Exception {
        if (this.view.isActive()) {
            this.view.hideLoading();
        }
    }

    @Override
    public void sendEmail(String email) {
        UserBean userBean = CacheStore.getCurrentUser();
        if(userBean == null){
            return;
        }

        ExportFileReq req = new ExportFileReq();
        req.setActionType(2);
        req.setEmail(email);
        // bindEmail is 1 when an address is given and 0 when the address is null or empty.
        req.setBindEmail(TextUtils.isEmpty(email) ? 0 : 1);
        req.setTypeCode("common_quotation");
        // The export request identifies the user by purchaser user ID, while the quotation filter
        // below uses the purchaser ID.
        req.setUserID(userBean.getPurchaserUserID());

        ExportFileReq.Params params = new ExportFileReq.Params();
        ExportFileReq.CommonQuotation commonQuotation = new ExportFileReq.CommonQuotation();
        commonQuotation.setPurchaserID(userBean.getPurchaserID());
        commonQuotation.setGroupID(this.view.getSupplierId());
        commonQuotation.setStartDate(this.view.getStartDate());
        commonQuotation.setEndDate(this.view.getEndDate());

        // Category IDs arrive as one comma-separated string, e.g. "3,7" becomes ["3", "7"]; when
        // that string is empty the category list is left unset.
        if(!TextUtils.isEmpty(this.view.getCategoryIds())){
            List<String> categories = Arrays.asList(this.view.getCategoryIds().split(","));
            commonQuotation.setCategoryIDs(categories);
        }
        params.setCommonQuotation(commonQuotation);
        req.setParams(params);

        BaseReq<ExportFileReq> request = new BaseReq<>();
        request.setData(req);

        WarehouseApi.service.exportFile(request)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .subscribe(new ApiObserver<ExportResp>() {
                    @Override
                    public void onFailure(UseCaseException exception) {
                        if(!view.isActive()){
                            return;
                        }
                        // Two service error codes get their own handling; any other failure shows
                        // the service message.
                        if (TextUtils.equals(exception.getCode(), "00120112037")) {
                            // 绑定邮箱
                            view.showBindEmailDialog();
                        } else if(TextUtils.equals(exception.getCode(), "00120112038")){
                            // 没有可导出的数据
                            view.showToast("当前没有可导出的数据");
                        } else {
                            view.showExportFailure(exception.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ExportResp exportResp) {
                        if(!view.isActive()){
                            return;
                        }
                        // On success the view is told which address the export goes to.
                        if(exportResp != null){
                            view.showExportSuccess(exportResp.getEmail());
                        }
                    }
                });
    }

}

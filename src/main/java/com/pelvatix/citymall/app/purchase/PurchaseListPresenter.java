/*
 * Drives a purchase-list screen: it fetches the current user's purchase list, keeps it in
 * respList, and derives from it a price summary and a category-sectioned list (a header row
 * followed by that category's products) for the view. Filtering and searching work only on the
 * cached data, using the flat list when the view is searching and the sectioned list otherwise.
 * When the view carries an order, the presenter runs in supplement mode: reloaded buy counts start
 * at zero, count edits stay local, and submitting opens the order-add screen instead of updating
 * the cart. attachView has to run before the loading, filtering and submitting methods, since they
 * read view.
 */
package com.pelvatix.citymall.app.purchase;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.pelvatix.citymall.app.order.add.OrderActionAddActivity;
import com.pelvatix.citymall.base.Presenter;
import com.pelvatix.citymall.base.UseCaseException;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.cart.ChangeCartInfoReq;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.greendao.ProductCategory;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.purchase.PurchaseChangeReq;
import com.pelvatix.citymall.bean.purchase.PurchaseExportResp;
import com.pelvatix.citymall.bean.purchase.PurchaseFilterResp;
import com.pelvatix.citymall.bean.purchase.PurchaseListReq;
import com.pelvatix.citymall.bean.purchase.PurchaseListResp;
import com.pelvatix.citymall.bean.purchase.WrapperPurchaseList;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ApiObserver;
import com.pelvatix.citymall.network.DataMapper;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.CartApi;
import com.pelvatix.citymall.api.PurchaseApi;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PurchaseListPresenter implements Presenter {

    /**
     * Set by attachView; callbacks check isActive before updating it, so results that arrive after
     * the screen is gone are dropped.
     */
    private PurchaseView view;
    /**
     * Latest list from the server, replaced on every successful load. changeBuyCount and
     * searchList change its spec objects in place, and totals, filtering, searching and submission
     * all read it.
     */
    private List<PurchaseListResp> respList;
    /**
     * Distinct first-level categories in first-seen order, rebuilt by groupByCategory and returned
     * by getCategories.
     */
    private List<ProductCategory> categories;
    /**
     * Cached filter options; while non-null, loadFilter makes no request, until clearFilter resets
     * it.
     */
    private PurchaseFilterResp filter;
    /**
     * Sectioned form of respList: for each category a header wrapper, then one wrapper per product
     * of that category. filterList and searchList read it when the view is not searching.
     */
    private List<WrapperPurchaseList> sectionList;

    /**
     * Factory for the presenter; the result has no view until attachView is called.
     */
    static PurchaseListPresenter create() {
        return new PurchaseListPresenter();
    }

    /**
     * Must run before loadList, reloadList, start or any other call that reads view.
     */
    public void attachView(PurchaseView view) {
        CollectionUtils.checkNotNull(view);
        this.view = view;
    }

    /**
     * Sends deletePurchase for the user's purchaser and shop, ignores its result, and then
     * requests the list through fetchListForGroup. It returns without a request when no user is
     * cached. The loading dialog is shown and hidden only when shouldReloadPurchaseList is true.
     * Unlike reloadList, it keeps the buy counts exactly as the server returns them, even in
     * supplement mode.
     */
    public void loadList(boolean shouldReloadPurchaseList) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }

        BaseReq<PurchaseListReq> deleteReq = new BaseReq<>();
        PurchaseListReq deleteReqData = new PurchaseListReq();
        deleteReqData.setPurchaserID(user.getPurchaserID());
        deleteReqData.setPurchaserShopID(user.getShopID());
        deleteReq.setData(deleteReqData);

        // Reload the purchase list once the first request has completed
        PurchaseApi.api.deletePurchase(deleteReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .flatMap(obj -> fetchListForGroup(user, obj))
                .doOnSubscribe(disposable -> showListLoading(shouldReloadPurchaseList, disposable))
                .doFinally(() -> hideListLoading(shouldReloadPurchaseList))
                .subscribe(new ApiObserver<List<PurchaseListResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    // The new list replaces respList, and totals and sections are derived from it
                    // before showEmpty is called; all of this is skipped once the view is
                    // inactive.
                    @Override
                    public void onSuccess(List<PurchaseListResp> respList) {
                        if (view.isActive()) {
                            PurchaseListPresenter.this.respList = respList;
                            refreshTotals(PurchaseListPresenter.this.respList);
                            groupByCategory(PurchaseListPresenter.this.respList);
                            view.showEmpty();
                        }
                    }
                });
    }

    /**
     * Paired with showListLoading, so it hides only a dialog that was shown, and only while the
     * view is active.
     */
    private void hideListLoading(boolean shouldReloadPurchaseList) throws Exception {
        if (view.isActive() && shouldReloadPurchaseList) {
            view.hideLoading();
        }
    }

    /**
     * Adapter for flatMap: it ignores the delete response and starts the list request with the
     * current order's group ID, or with a null supply ID when there is no order.
     */
    private ObservableSource<List<PurchaseListResp>> fetchListForGroup(UserBean user, Object obj) throws Exception {
        return requestPurchaseList(user, groupId());
    }

    private void showListLoading(boolean shouldReloadPurchaseList, Disposable disposable) throws Exception {
        if (shouldReloadPurchaseList) {
            view.showLoading();
        }
    }

    /**
     * Counts each spec with a non-zero buy count as one variety and sums buyCount ×
     * depositTotalPrice and buyCount × productPrice over those specs. Example: specs (count 2,
     * deposit 1.5, price 10) and (count 0) give variety 1, deposit 3, goods 20 and total 23. A
     * null or empty list shows "0", null and "0" without looping.
     */
    private void refreshTotals(List<PurchaseListResp> respList) {
        if (CollectionUtils.isEmpty(respList)) {
            view.showPriceInfo("0", null, "0");
            return;
        }

        int variety = 0;
        double totalDepositPrice = 0;
        double totalActualOutPrice = 0;
        for (PurchaseListResp resp : respList) {
            if (CollectionUtils.isEmpty(resp.getList())) {
                continue;
            }

            for (ProductBean.SpecsBean specs : resp.getList()) {
                if (CollectionUtils.isZero(specs.getBuyCount())) {
                    continue;
                }

                variety++;
                totalDepositPrice += CollectionUtils.multiply(
                        specs.getBuyCount(), specs.getDepositTotalPrice()
                ).doubleValue();
                totalActualOutPrice += CollectionUtils.multiply(
                        specs.getBuyCount(), specs.getProductPrice()
                ).doubleValue();
            }
        }

        // The amount shown is goods plus deposit, formatted by CollectionUtils.formatNumber.
        String totalAmount = CollectionUtils.formatNumber(totalActualOutPrice + totalDepositPrice);
        // A zero deposit is passed as null rather than a formatted zero, the same as in the
        // empty-list case.
        String totalDeposit = CollectionUtils.isZero(totalDepositPrice)
                ? null
                : CollectionUtils.formatNumber(totalDepositPrice);
        view.showPriceInfo(totalAmount, totalDeposit, String.valueOf(variety));
    }

    /**
     * Builds the list request but does not subscribe, so callers can add their own loading hooks.
     * The supplierId argument is sent as the supply ID. With an order present, the request is also
     * marked with action type "supplement" and carries the order's warehouse ID.
     */
    private Observable<List<PurchaseListResp>> requestPurchaseList(UserBean user, String supplierId) {
        BaseReq<PurchaseListReq> purchaseListReq = new BaseReq<>();
        PurchaseListReq purchaseListReqData = new PurchaseListReq();
        purchaseListReqData.setPurchaserID(user.getPurchaserID());
        purchaseListReqData.setPurchaserShopID(user.getShopID());
        purchaseListReqData.setSupplyID(supplierId);
        if (view.getOrder() != null) {
            purchaseListReqData.setActionType("supplement");
            purchaseListReqData.setHouseID(view.getOrder().getWareHourseID());
        }
        purchaseListReq.setData(purchaseListReqData);

        return PurchaseApi.api.getPurchaseList(purchaseListReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>());
    }

    /**
     * The current order's group ID, or null when there is no order; it becomes the supply ID of
     * list requests.
     */
    private String groupId() {
        return (view.getOrder() != null) ? view.getOrder().getGroupID() : null;
    }

    /**
     * Makes the next loadFilter call fetch the filter again.
     */
    public void clearFilter() {
        filter = null;
    }

    /**
     * Uses the cached filter when there is one. Otherwise it fetches the filter for the user's
     * purchaser and shop and caches it. With shouldLoadFilter false the result is cached but not
     * shown, so a later call with true displays it without a request. The loading dialog appears
     * for every fetch.
     */
    public void loadFilter(boolean shouldLoadFilter) {
        if (filter != null) {
            if (shouldLoadFilter) {
                view.showFilter(filter);
            }
            return;
        }

        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }

        BaseReq<PurchaseListReq> filterReq = new BaseReq<>();
        PurchaseListReq filterReqData = new PurchaseListReq();
        filterReqData.setPurchaserID(user.getPurchaserID());
        filterReqData.setPurchaserShopID(user.getShopID());
        filterReq.setData(filterReqData);

        PurchaseApi.api.getPurchaseFilter(filterReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showFilterLoading(disposable))
                .doFinally(() -> hideFilterLoading())
                .subscribe(new ApiObserver<PurchaseFilterResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(PurchaseFilterResp purchaseFilterResp) {
                        if (view.isActive()) {
                            filter = purchaseFilterResp;
                            if (shouldLoadFilter) {
                                view.showFilter(filter);
                            }
                        }
                    }
                });
    }

    private void hideFilterLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    private void showFilterLoading(Disposable disposable) throws Exception {
        view.showLoading();
    }

    /**
     * In supplement mode it delegates to submitSupplement. Otherwise it sends every spec with a
     * non-zero buy count to the cart in one updateCartInfo call. It does nothing when no spec has
     * a count or no user is cached.
     */
    public void submitCart() {
        if (view.getOrder() != null) {
            submitSupplement();
            return;
        }

        List<ProductBean.SpecsBean> cartProductList = collectChangedSpecs();
        if (CollectionUtils.isEmpty(cartProductList)) {
            return;
        }
        UserBean currentUser = CacheStore.getCurrentUser();
        if (null == currentUser) {
            return;
        }
        BaseReq<ChangeCartInfoReq> updateCartReq = new BaseReq<>();
        ChangeCartInfoReq changeCartReqData = new ChangeCartInfoReq();
        // Only one ListBean is built, so all items go under the user's shop and the session's
        // stall.
        changeCartReqData.setPurchaserUserID(currentUser.getPurchaserUserID());

        List<ChangeCartInfoReq.ListBean> listBeanList = new ArrayList<>();
        ChangeCartInfoReq.ListBean listBean = new ChangeCartInfoReq.ListBean();

        List<ChangeCartInfoReq.ListBean.ShopcartsBean> cartsBeanList = new ArrayList<>();
        for (ProductBean.SpecsBean product : cartProductList) {
            ChangeCartInfoReq.ListBean.ShopcartsBean cartsBean = new ChangeCartInfoReq.ListBean.ShopcartsBean();
            cartsBean.setProductID(product.getProductID());
            // Every item is sent unselected, with its buy count as the cart quantity.
            cartsBean.setIsSelected("0");
            cartsBean.setProductSpecID(String.valueOf(product.getProductSpecID()));
            cartsBean.setShopcartNum(String.valueOf(product.getBuyCount()));
            cartsBeanList.add(cartsBean);
        }

        if (currentUser.getShop() != null) {
            listBean.setPurchaserShopID(currentUser.getShop().getShopID());
            listBean.setPurchaserShopName(currentUser.getShop().getShopName());
        }
        listBean.setStallID(UserSession.getStallsId());
        listBean.setStallName(UserSession.getStallsName());
        // isStall is 1 only when UserSession gives a non-empty stall ID, otherwise 0.
        listBean.setIsStall(TextUtils.isEmpty(listBean.getStallID()) ? 0 : 1);
        listBean.setShopcarts(cartsBeanList);
        listBeanList.add(listBean);

        changeCartReqData.setList(listBeanList);
        updateCartReq.setData(changeCartReqData);

        // doOnError runs handleCartError before the observer's onFailure toast; on success the
        // view gets finishRefresh.
        CartApi.Instance.updateCartInfo(updateCartReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnError(throwable -> handleCartError(throwable))
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .doFinally(() -> hideCartLoading())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Object object) {
                        if (view.isActive()) {
                            view.finishRefresh();
                        }
                    }
                });
    }

    private void hideCartLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Redraws the list when the cart update fails; the same error still reaches onFailure for the
     * toast.
     */
    private void handleCartError(Throwable throwable) throws Exception {
        if (view.isActive()) {
            view.notifyDataChanged();
        }
    }

    private void showSubmitLoading(Disposable disposable) throws Exception {
        view.showLoading();
    }

    /**
     * The edited quantity is held in shopcartNumCopy and copied into buyCount only once it is
     * accepted. In supplement mode that happens at once and nothing is sent. Otherwise it happens
     * after changePurchase succeeds for the spec's detail ID. Until then the totals and the list
     * still use the old buyCount.
     */
    public void changeBuyCount(ProductBean.SpecsBean currentSpecs) {
        if (view.getOrder() != null) {
            currentSpecs.setBuyCount(currentSpecs.getShopcartNumCopy());
            refreshTotals(respList);
            view.notifyDataChanged();
            return;
        }

        BaseReq<PurchaseChangeReq> changeReq = new BaseReq<>();
        PurchaseChangeReq changeReqData = new PurchaseChangeReq();
        changeReqData.setDetailID(currentSpecs.getId());
        changeReqData.setBuyCount(String.valueOf(currentSpecs.getShopcartNumCopy()));
        changeReq.setData(changeReqData);

        PurchaseApi.api.changePurchase(changeReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showCartLoading(disposable))
                .doFinally(() -> hideCartLoading())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    // A null response body leaves buyCount, the totals and the list unchanged.
                    @Override
                    public void onSuccess(Object object) {
                        if (view.isActive() && object != null) {
                            currentSpecs.setBuyCount(currentSpecs.getShopcartNumCopy());
                            refreshTotals(respList);
                            view.notifyDataChanged();
                        }
                    }
                });
    }

    private void showCartLoading(Disposable disposable) throws Exception {
        view.showLoading();
    }

    /**
     * Returns the specs with a non-zero buy count and stamps each with its parent's product ID,
     * which submitCart sends per item. The specs are the objects held in respList, so the stamp
     * stays on them.
     */
    private List<ProductBean.SpecsBean> collectChangedSpecs() {
        List<ProductBean.SpecsBean> changedList = new ArrayList<>();
        if (CollectionUtils.isEmpty(respList)) {
            return changedList;
        }

        for (PurchaseListResp resp : respList) {
            if (CollectionUtils.isEmpty(resp.getList())) {
                continue;
            }

            for (ProductBean.SpecsBean specs : resp.getList()) {
                if (CollectionUtils.isZero(specs.getBuyCount())) {
                    continue;
                }

                specs.setProductID(resp.getProductID());
                changedList.add(specs);
            }
        }

        return changedList;
    }

    // In supplement mode every spec starts with a buy count of zero
    private List<PurchaseListResp> resetBuyCounts(List<PurchaseListResp> newList) {
        // Changes the specs in place and returns the same list; without an order the list comes
        // back unchanged. Products with a null spec list are skipped.
        if (view.getOrder() != null) {
            for (PurchaseListResp resp : newList) {
                if (resp.getList() == null) {
                    continue;
                }
                for (ProductBean.SpecsBean specs : resp.getList()) {
                    specs.setBuyCount(0.0);
                }
            }
        }
        return newList;
    }

    /**
     * Fetches the list directly, without the delete step of loadList, and in supplement mode
     * zeroes the buy counts before totals and sections are derived. With true it shows and hides
     * the loading dialog; with false it shows no dialog and calls onRefreshComplete when done.
     */
    public void reloadList(boolean shouldReloadPurchaseList) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }

        requestPurchaseList(user, groupId())
                .doOnSubscribe(disposable -> showRefreshLoading(shouldReloadPurchaseList, disposable))
                .doFinally(() -> hideRefreshLoading(shouldReloadPurchaseList))
                .subscribe(new ApiObserver<List<PurchaseListResp>>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        if (view.isActive()) {
                            view.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<PurchaseListResp> respList) {
                        if (view.isActive()) {
                            PurchaseListPresenter.this.respList = resetBuyCounts(respList);
                            refreshTotals(PurchaseListPresenter.this.respList);
                            groupByCategory(PurchaseListPresenter.this.respList);
                            view.showEmpty();
                        }
                    }
                });
    }

    private void hideRefreshLoading(boolean shouldReloadPurchaseList) throws Exception {
        if (view.isActive()) {
            if (shouldReloadPurchaseList) {
                view.hideLoading();
            } else {
                view.onRefreshComplete();
            }
        }
    }

    private void showRefreshLoading(boolean shouldReloadPurchaseList, Disposable disposable) throws Exception {
        if (shouldReloadPurchaseList) {
            view.showLoading();
        }
    }

    /**
     * Filters the cached data by supplier and category. An empty or null ID list puts no limit on
     * that field, and when both are empty the unfiltered data is shown again. Example: supplierIds
     * [S1] with no categoryIds keeps every product whose supply ID is S1. When searching, the flat
     * respList is filtered. Otherwise the product rows of sectionList are filtered and regrouped.
     */
    public void filterList(List<String> supplierIds, List<String> categoryIds) {
        if (CollectionUtils.isEmpty(supplierIds) && CollectionUtils.isEmpty(categoryIds)) {
            if (view.isSearching()) {
                view.showPurchaseList(respList, null);
            } else {
                view.showPurchaseGroups(sectionList, null);
            }
            return;
        }

        if (view.isSearching()) {
            List<PurchaseListResp> filteredList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(respList)) {
                for (PurchaseListResp resp : respList) {
                    if ((CollectionUtils.isEmpty(supplierIds) || supplierIds.contains(resp.getSupplyID()))
                            && (CollectionUtils.isEmpty(categoryIds) || categoryIds.contains(resp.getProductCategoryID()))) {
                        filteredList.add(resp);
                    }
                }
            }
            view.showPurchaseList(filteredList, null);
        } else {
            List<WrapperPurchaseList> filteredList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(sectionList)) {
                for (WrapperPurchaseList wrapper : sectionList) {
                    // Header rows carry no product, so only product rows are tested;
                    // groupFilteredByCategory creates new headers for the rows that are kept.
                    if (wrapper.isHeader || wrapper.t == null) {
                        continue;
                    }
                    if ((CollectionUtils.isEmpty(supplierIds) || supplierIds.contains(wrapper.t.getSupplyID()))
                            && (CollectionUtils.isEmpty(categoryIds) || categoryIds.contains(wrapper.t.getProductCategoryID()))) {
                        filteredList.add(wrapper);
                    }
                }
            }
            groupFilteredByCategory(filteredList, null);
        }
    }

    /**
     * Matches the keyword as a case-insensitive substring of the product name; an empty keyword
     * does nothing. Without a unit, every match is shown. With a unit, the scan stops at the first
     * matching product. That product's first spec whose sale unit name equals unit gets count in
     * shopcartNumCopy and is passed to the view as searchedSpecs. The product is shown even when
     * none of its specs matched. Example: keyword "rice", unit "bag", count 3 shows only the first
     * rice product, with 3 preset on its bag spec.
     */
    public void searchList(String keyword, String unit, double count) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        ProductBean.SpecsBean searchedSpecs = null;
        if (view.isSearching()) {
            List<PurchaseListResp> filteredList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(respList)) {
                for (PurchaseListResp resp : respList) {
                    if (!resp.getProductName().toLowerCase().contains(keyword.toLowerCase())) {
                        continue;
                    }

                    if (!TextUtils.isEmpty(unit)) {
                        for (ProductBean.SpecsBean specs : resp.getList()) {
                            if (TextUtils.equals(unit, specs.getSaleUnitName())) {
                                // buyCount is not changed here, so the totals stay the same until
                                // changeBuyCount copies this value over.
                                specs.setShopcartNumCopy(count);
                                searchedSpecs = specs;
                                break;
                            }
                        }
                    }
                    filteredList.add(resp);
                    if (!TextUtils.isEmpty(unit)) {
                        break;
                    }
                }
            }
            view.showPurchaseList(filteredList, searchedSpecs);
        } else {
            List<WrapperPurchaseList> filteredList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(sectionList)) {
                for (WrapperPurchaseList wrapper : sectionList) {
                    if (wrapper.isHeader || wrapper.t == null) {
                        continue;
                    }

                    // Same matching as the searching branch, but over the product rows of
                    // sectionList, with the results regrouped into sections.
                    if (wrapper.t.getProductName().toLowerCase().contains(keyword.toLowerCase())) {
                        if (!TextUtils.isEmpty(unit)) {
                            for (ProductBean.SpecsBean specs : wrapper.t.getList()) {
                                if (TextUtils.equals(unit, specs.getSaleUnitName())) {
                                    specs.setShopcartNumCopy(count);
                                    searchedSpecs = specs;
                                    break;
                                }
                            }
                        }
                        filteredList.add(wrapper);
                        if (!TextUtils.isEmpty(unit)) {
                            break;
                        }
                    }
                }
            }
            groupFilteredByCategory(filteredList, searchedSpecs);
        }
    }

    private void showExportLoading(Disposable disposable) throws Exception {
        view.showLoading();
    }

    private void hideExportLoading() throws Exception {
        if (view.isActive()) {
            view.hideLoading();
        }
    }

    /**
     * Requests an export for the user's purchaser and shop. An empty email sends isBindEmail 0 and
     * no address; any other value sends isBindEmail 1 with the address. On success the view is
     * given the email from the response.
     */
    public void exportEmail(String email) {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return;
        }

        BaseReq<PurchaseListReq> exportReq = new BaseReq<>();
        PurchaseListReq exportReqData = new PurchaseListReq();
        exportReqData.setPurchaserID(user.getPurchaserID());
        exportReqData.setPurchaserShopID(user.getShopID());
        if (TextUtils.isEmpty(email)) {
            exportReqData.setIsBindEmail(0);
        } else {
            exportReqData.setIsBindEmail(1);
            exportReqData.setEmail(email);
        }
        exportReq.setData(exportReqData);

        PurchaseApi.api.exportPurchase(exportReq)
                .compose(RxSchedulers.applySchedulersOnly())
                .map(new DataMapper<>())
                .doOnSubscribe(disposable -> showExportLoading(disposable))
                .doFinally(() -> hideExportLoading())
                .subscribe(new ApiObserver<PurchaseExportResp>() {
                    @Override
                    public void onFailure(UseCaseException e) {
                        // Two error codes are handled specially: one opens the bind-email prompt,
                        // and the other shows a fixed toast saying there is no data to export. For
                        // any other error the message is passed to setSearchText.
                        if (TextUtils.equals(e.getCode(), "00120112037")) {
                            view.showBindEmail();
                        } else if (TextUtils.equals(e.getCode(), "00120112038")) {
                            view.showToast("当前没有可导出的数据");
                        } else {
                            view.setSearchText(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(PurchaseExportResp purchaseExportResp) {
                        if (view.isActive() && purchaseExportResp != null) {
                            view.showMessage(purchaseExportResp.getEmail());
                        }
                    }
                });
    }

    /**
     * Opens the order-add screen with one ProductBean per selected spec and the view's order. When
     * no spec is selected, it shows a toast asking the user to pick products and stops.
     */
    private void submitSupplement() {
        ArrayList<ProductBean> productBeans = collectChangedProducts();
        if (CollectionUtils.isEmpty(productBeans)) {
            view.showToast("请选择补单商品");
            return;
        }

        OrderActionAddActivity.launch(productBeans, view.getOrder());
    }

    /**
     * Builds one ProductBean per spec with a non-zero buy count, each holding only that spec. The
     * first bean of a product comes from convertToProductBean, and later ones are deep copies of
     * the previous bean, so each entry has its own object for setSpecs. Example: a product whose
     * specs have counts 2, 0 and 1 gives two beans. Each spec also gets shopcartNum from buyCount,
     * and a null deposit list is replaced with an empty one.
     */
    private ArrayList<ProductBean> collectChangedProducts() {
        ArrayList<ProductBean> changedList = new ArrayList<>();
        if (CollectionUtils.isEmpty(respList)) {
            return changedList;
        }

        for (PurchaseListResp resp : respList) {
            ProductBean productBean = null;

            for (ProductBean.SpecsBean specs : resp.getList()) {
                if (CollectionUtils.isZero(specs.getBuyCount())) {
                    continue;
                }

                if (productBean == null) {
                    productBean = resp.convertToProductBean();
                } else {
                    productBean = productBean.deepCopy();
                }
                specs.setShopcartNum(specs.getBuyCount());
                specs.setProductID(resp.getProductID());
                if (specs.getDepositProducts() == null) {
                    specs.setDepositProducts(new ArrayList<>());
                }
                productBean.setSpecs(Collections.singletonList(specs));
                changedList.add(productBean);
            }
        }

        return changedList;
    }

    /**
     * Builds categories and sectionList from respList, grouped by first-level category ID. The
     * LinkedHashMap keeps categories in the order their first product appears, and within a
     * section products keep their respList order. Example: P1(A), P2(B), P3(A) give [A header, P1,
     * P3, B header, P2], with header lists [P1, P3] and [P2].
     */
    private void groupByCategory(List<PurchaseListResp> respList) {
        Map<String, ProductCategory> categoryMap = new LinkedHashMap<>();
        for (PurchaseListResp resp : respList) {
            if (!categoryMap.containsKey(resp.getProductFirstCategoryID())) {
                ProductCategory category = new ProductCategory();
                // The string ID stays the map key and the header's productCategoryID; parseId
                // converts it only for the ProductCategory.
                category.setCategoryID(CollectionUtils.parseId(resp.getProductFirstCategoryID()));
                category.setCategoryName(resp.getProductFirstCategoryName());
                categoryMap.put(resp.getProductFirstCategoryID(), category);
            }
        }
        categories = new ArrayList<>(categoryMap.values());

        sectionList = new ArrayList<>();
        Set<String> groupCategoryIds = categoryMap.keySet();
        if (!CollectionUtils.isEmpty(groupCategoryIds)) {
            for (String categoryId : groupCategoryIds) {
                WrapperPurchaseList wrapperHeader = new WrapperPurchaseList(true, categoryMap.get(categoryId).getCategoryName());
                wrapperHeader.setProductCategoryID(categoryId);
                sectionList.add(wrapperHeader);

                List<PurchaseListResp> list = new ArrayList<>();
                for (PurchaseListResp resp : respList) {
                    if (TextUtils.equals(resp.getProductFirstCategoryID(), categoryId)) {
                        list.add(resp);

                        WrapperPurchaseList wrapper = new WrapperPurchaseList(resp);
                        sectionList.add(wrapper);
                    }
                }
                wrapperHeader.setList(list);
            }
        }
    }

    /**
     * Groups the filtered product rows the same way as groupByCategory, into new wrappers. It
     * sends the categories and sections to the view instead of storing them, so the fields keep
     * the unfiltered data for the next filter or search. An empty result clears both the
     * categories and the groups in the view.
     */
    private void groupFilteredByCategory(List<WrapperPurchaseList> filteredList, ProductBean.SpecsBean searchedSpecs) {
        if (CollectionUtils.isEmpty(filteredList)) {
            view.showCategories(null);
            view.showPurchaseGroups(null, null);
            return;
        }

        Map<String, ProductCategory> categoryMap = new LinkedHashMap<>();
        for (WrapperPurchaseList wrapper : filteredList) {
            if (wrapper.t == null) {
                continue;
            }
            if (!categoryMap.containsKey(wrapper.t.getProductFirstCategoryID())) {
                ProductCategory category = new ProductCategory();
                category.setCategoryID(CollectionUtils.parseId(wrapper.t.getProductFirstCategoryID()));
                category.setCategoryName(wrapper.t.getProductFirstCategoryName());
                categoryMap.put(wrapper.t.getProductFirstCategoryID(), category);
            }
        }
        view.showCategories(new ArrayList<>(categoryMap.values()));

        List<WrapperPurchaseList> sectionList = new ArrayList<>();
        Set<String> groupCategoryIds = categoryMap.keySet();
        if (!CollectionUtils.isEmpty(groupCategoryIds)) {
            for (String categoryId : groupCategoryIds) {
                WrapperPurchaseList wrapperHeader = new WrapperPurchaseList(true, categoryMap.get(categoryId).getCategoryName());
                wrapperHeader.setProductCategoryID(categoryId);
                sectionList.add(wrapperHeader);

                List<PurchaseListResp> list = new ArrayList<>();
                for (WrapperPurchaseList wrapper : filteredList) {
                    if (TextUtils.equals(wrapper.t.getProductFirstCategoryID(), categoryId)) {
                        list.add(wrapper.t);

                        WrapperPurchaseList childWrapper = new WrapperPurchaseList(wrapper.t);
                        sectionList.add(childWrapper);
                    }
                }
                wrapperHeader.setList(list);
            }
        }
        view.showPurchaseGroups(sectionList, searchedSpecs);
    }

    /**
     * The getters return the fields themselves, not copies, so the view sees later changes made to
     * their specs.
     */
    public List<PurchaseListResp> getPurchaseList() {
        return respList;
    }

    public List<ProductCategory> getCategories() {
        return categories;
    }

    public List<WrapperPurchaseList> getSections() {
        return sectionList;
    }

    /**
     * The first load goes through reloadList with the loading dialog, so it skips the delete step
     * of loadList and, in supplement mode, zeroes the buy counts.
     */
    @Override
    public void start() {
        reloadList(true);
    }
}

/*
 * Turns invoice screen inputs into invoice requests and delivers the replies to an
 * ActivityObserver. Most methods build a key-value BaseMapReq, some filling purchaser fields from
 * the user cached in CacheStore, while getInvoiceOrders and makeInvoice wrap a typed request in
 * BaseReq. Every method then applies RxSchedulers.applyWithLoading for the observer, binds the
 * stream to the observer's lifecycle owner through AutoDispose so it is disposed at the matching
 * end event, and subscribes, which starts the request. Paged lists use a fixed page size of 20,
 * except the history list, which asks for 9999.
 */
package com.pelvatix.citymall.api2;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.SingleListResp;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.invoice.InvoiceBean;
import com.pelvatix.citymall.bean.invoice.InvoiceHistoryBean;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeReq;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeResp;
import com.pelvatix.citymall.bean.invoice.InvoiceOrderReq;
import com.pelvatix.citymall.bean.invoice.InvoiceOrderResp;
import com.pelvatix.citymall.bean.invoice.InvoiceShopBean;
import com.pelvatix.citymall.bean.invoice.InvoiceSupplierBean;
import com.pelvatix.citymall.bean.invoice.RelevanceShopBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.InvoiceApi;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

import java.util.List;

public class InvoiceService {
    /**
     * Looks up one invoice by the id key alone; no user fields are added.
     */
    public static void getInvoice(String invoiceId, ActivityObserver<InvoiceBean> observer) {
        InvoiceApi.service.getInvoice(
                BaseMapReq.newBuilder()
                        .put("id", invoiceId)
                        .create()
        )
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }

    public static void getInvoiceHistory(int titleType, ActivityObserver<SingleListResp<InvoiceHistoryBean>> observer) {
        // Asks for page 1 with a page size of 9999, so the whole history is expected in one reply,
        // and reads the cached user inline, so CacheStore must hold a current user or this throws
        // before any request is built.
        InvoiceApi.service.listInvoiceHistory(
                BaseMapReq.newBuilder()
                        .put("pageSize", "9999")
                        .put("pageNum", "1")
                        .put("titleType", String.valueOf(titleType))
                        .put("userID", CacheStore.getCurrentUser().getPurchaserUserID())
                        .create()
        ).compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }

    public static void getInvoiceList(int invoiceStatus, int pageNum, ActivityObserver<SingleListResp<InvoiceBean>> observer) {
        // userBean is dereferenced for both userID and purchaserID, so a cached current user is
        // required here as well.
        UserBean userBean = CacheStore.getCurrentUser();
        // actionType is fixed to purchaser here, while getInvoiceShops takes it from the caller;
        // pageNum is the caller's value and pageSize stays 20 for every page.
        InvoiceApi.service.listInvoices(
                BaseMapReq.newBuilder()
                        .put("actionType", "purchaser")
                        .put("invoiceStatus", String.valueOf(invoiceStatus))
                        .put("pageNum", String.valueOf(pageNum))
                        .put("pageSize", "20")
                        .put("userID", userBean.getPurchaserUserID())
                        .put("purchaserID", userBean.getPurchaserID())
                        .put("purchaserShopID", "")
                        .create()
        ).compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }

    public static void getInvoiceOrders(String groupId, String startDate, String endDate, List<String> shopID, ActivityObserver<InvoiceOrderResp> observer) {
        InvoiceOrderReq req = new InvoiceOrderReq();
        req.setGroupID(groupId);
        // The shop ID list is passed through as given, and the caller's start and end dates go
        // into the sub-bill date range fields.
        req.setShopIDList(shopID);
        req.setSubBillDateStart(startDate);
        req.setSubBillDateEnd(endDate);
        InvoiceApi.service.fetchInvoiceOrder(new BaseReq<>(req))
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }

    public static void getInvoiceShops(int pageNo, String actionType, String groupId, String searchParams, ActivityObserver<SingleListResp<InvoiceShopBean>> observer) {
        UserBean userBean = CacheStore.getCurrentUser();
        // This request pages with the key pageNo instead of the pageNum used elsewhere in this
        // class, and groupID and searchParams are sent as given.
        InvoiceApi.service.listInvoiceShops(
                BaseMapReq.newBuilder()
                        .put("actionType", actionType)
                        .put("pageNo", String.valueOf(pageNo))
                        .put("pageSize", "20")
                        .put("groupID", groupId)
                        .put("purchaserID", userBean.getPurchaserID())
                        .put("searchParams", searchParams)
                        .create()
        )
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }

    public static void getInvoiceSuppliers(int pageNum, String searchWord, String startDate, String endDate, ActivityObserver<SingleListResp<InvoiceSupplierBean>> observer) {
        UserBean userBean = CacheStore.getCurrentUser();
        // The date range and searchWord go in as given; only purchaserID comes from the cached
        // user, which again must be present.
        InvoiceApi.service.listInvoiceSuppliers(
                BaseMapReq.newBuilder()
                        .put("startDate", startDate)
                        .put("endDate", endDate)
                        .put("pageNum", String.valueOf(pageNum))
                        .put("pageSize", "20")
                        .put("purchaserID", userBean.getPurchaserID())
                        .put("searchWord", searchWord)
                        .create()
        )
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }

    public static void makeInvoice(InvoiceMakeReq req, ActivityObserver<InvoiceMakeResp> observer) {
        // Passes the caller-built InvoiceMakeReq through unchanged inside a BaseReq; no cached
        // user fields are added.
        InvoiceApi.service.makeInvoice(new BaseReq<>(req))
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }

    public static void getInvoiceOrderItems(String invoiceId, int pageNum, ActivityObserver<InvoiceOrderResp> observer) {
        // Pages the orders tied to one invoice by invoiceID, reusing the InvoiceOrderResp type
        // that getInvoiceOrders returns for its date-range query.
        InvoiceApi.service.fetchInvoiceOrderByQuery(
                BaseMapReq.newBuilder()
                        .put("invoiceID", invoiceId)
                        .put("pageNum", String.valueOf(pageNum))
                        .put("pageSize", "20")
                        .create()
        )
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }

    public static void getRelevantShops(String invoiceId, int pageNum, ActivityObserver<SingleListResp<RelevanceShopBean>> observer) {
        // Same paging as getInvoiceOrderItems, keyed by invoiceID with 20 rows per page, but the
        // rows come back as RelevanceShopBean.
        InvoiceApi.service.listRelevanceShops(
                BaseMapReq.newBuilder()
                        .put("invoiceID", invoiceId)
                        .put("pageNum", String.valueOf(pageNum))
                        .put("pageSize", "20")
                        .create()
        )
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }
}

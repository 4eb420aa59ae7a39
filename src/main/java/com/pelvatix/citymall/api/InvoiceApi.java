/*
 * Declares the invoice calls: listing invoices, their shops, suppliers and linkable shops, reading
 * one invoice, finding orders to invoice, issuing an invoice and reading invoice history. Every
 * method posts to the same path, and the pv header picks the server operation, so each pv value
 * must stay with its method. Most calls take a loosely typed BaseMapReq. Only fetchInvoiceOrder
 * and makeInvoice carry a typed BaseReq payload. fetchInvoiceOrder and fetchInvoiceOrderByQuery
 * parse the same InvoiceOrderResp from different operations, and the list calls wrap their rows in
 * SingleListResp.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.SingleListResp;
import com.pelvatix.citymall.bean.invoice.InvoiceBean;
import com.pelvatix.citymall.bean.invoice.InvoiceHistoryBean;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeReq;
import com.pelvatix.citymall.bean.invoice.InvoiceMakeResp;
import com.pelvatix.citymall.bean.invoice.InvoiceOrderReq;
import com.pelvatix.citymall.bean.invoice.InvoiceOrderResp;
import com.pelvatix.citymall.bean.invoice.InvoiceShopBean;
import com.pelvatix.citymall.bean.invoice.InvoiceSupplierBean;
import com.pelvatix.citymall.bean.invoice.RelevanceShopBean;
import com.pelvatix.citymall.network.RetrofitClient;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Each method returns an RxJava Observable. With Retrofit's RxJava adapter, the request goes out
 * when the Observable is subscribed to, and again on each new subscription.
 */
public interface InvoiceApi {
    /**
     * RetrofitClient.createService builds this proxy once, when the interface is initialized. Each
     * method's path begins with a slash, so Retrofit resolves it against the host of the base URL
     * and drops any path the base URL carries.
     */
    InvoiceApi service = RetrofitClient.createService(InvoiceApi.class);

    /**
     * 查询已关联门店的发票
     */
    @Headers("pv:103134")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<SingleListResp<InvoiceBean>>> listInvoices(@Body BaseMapReq req);

    /**
     * 查询我的抬头下的门店列表
     */
    @Headers("pv:102046")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<SingleListResp<InvoiceShopBean>>> listInvoiceShops(@Body BaseMapReq req);

    /**
     * 查询单个发票
     */
    @Headers("pv:103138")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<InvoiceBean>> getInvoice(@Body BaseMapReq req);

    /**
     * 订单开发票
     */
    @Headers("pv:103147")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<InvoiceOrderResp>> fetchInvoiceOrder(@Body BaseReq<InvoiceOrderReq> req);

    /**
     * 查询发票供货商列表
     */
    @Headers("pv:103176")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<SingleListResp<InvoiceSupplierBean>>> listInvoiceSuppliers(@Body BaseMapReq req);

    /**
     * 查询可用订单
     */
    @Headers("pv:103141")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<InvoiceOrderResp>> fetchInvoiceOrderByQuery(@Body BaseMapReq req);

    /**
     * 查询可关联门店
     */
    @Headers("pv:103165")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<SingleListResp<RelevanceShopBean>>> listRelevanceShops(@Body BaseMapReq req);

    /**
     * 开具发票
     */
    @Headers("pv:103133")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<InvoiceMakeResp>> makeInvoice(@Body BaseReq<InvoiceMakeReq> req);

    /**
     *  获取开票记录历史
     */
    @Headers("pv:103136")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<SingleListResp<InvoiceHistoryBean>>> listInvoiceHistory(@Body BaseMapReq req);

}

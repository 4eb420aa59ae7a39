/*
 * Declares the quotation calls: supplier lookup, audit, and several reads that share QuotationReq
 * as their body. Every call posts a BaseReq-wrapped body to the shared request path under its own
 * pv header, and each result arrives wrapped in BaseResp on a cold Observable that sends only when
 * subscribed.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.pricemanager.PriceGoodsDetailResp;
import com.pelvatix.citymall.bean.pricemanager.PriceGoodsResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationAuditReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationDetailResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationResp;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationSupplierResp;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface QuotationApi {

    /**
     * Declared without modifiers, yet an interface field is still public, static and final, so one
     * proxy is shared.
     */
    QuotationApi api = RetrofitClient.createService(QuotationApi.class);

    @POST("/shopmall/post/req")
    @Headers("pv:102029")
    Observable<BaseResp<QuotationSupplierResp>> getQuotationSuppliers(@Body BaseReq<QuotationSupplierReq> body);

    @POST("/shopmall/post/req")
    @Headers("pv:100037")
    Observable<BaseResp<Object>> auditQuotation(@Body BaseReq<QuotationAuditReq> body);

    /**
     * getPriceGoodsDetails, getQuotation, getPriceGoods and getQuotationDetail all take
     * QuotationReq and differ only in pv header and declared response type, so a caller must pick
     * the method whose type it expects.
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100042")
    Observable<BaseResp<List<PriceGoodsDetailResp>>> getPriceGoodsDetails(@Body BaseReq<QuotationReq> body);

    @POST("/shopmall/post/req")
    @Headers("pv:100035")
    Observable<BaseResp<QuotationResp>> getQuotation(@Body BaseReq<QuotationReq> body);

    @POST("/shopmall/post/req")
    @Headers("pv:100040")
    Observable<BaseResp<PriceGoodsResp>> getPriceGoods(@Body BaseReq<QuotationReq> body);

    @POST("/shopmall/post/req")
    @Headers("pv:100036")
    Observable<BaseResp<QuotationDetailResp>> getQuotationDetail(@Body BaseReq<QuotationReq> body);
}

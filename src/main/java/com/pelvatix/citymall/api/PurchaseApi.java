/*
 * Groups Retrofit calls that read, filter, modify, export, search and copy purchase lists, plus
 * one that adds a collect template. Every method posts to the same path, so the fixed pv header
 * and the body type are what tell one call from another. Several calls reuse PurchaseListReq or
 * SearchReq as their body. Each returns a cold Observable, so nothing is sent until a caller
 * subscribes.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.collect.CollectAddTemplate;
import com.pelvatix.citymall.bean.purchase.CopyReq;
import com.pelvatix.citymall.bean.purchase.PurchaseChangeReq;
import com.pelvatix.citymall.bean.purchase.PurchaseEditReq;
import com.pelvatix.citymall.bean.purchase.PurchaseExportResp;
import com.pelvatix.citymall.bean.purchase.PurchaseFilterResp;
import com.pelvatix.citymall.bean.purchase.PurchaseListReq;
import com.pelvatix.citymall.bean.purchase.PurchaseListResp;
import com.pelvatix.citymall.bean.purchase.SearchReq;
import com.pelvatix.citymall.bean.purchase.SearchResp;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface PurchaseApi {

    /**
     * Built once when PurchaseApi is first initialised and shared by all callers, because an
     * interface field is always static and final.
     */
    public static final PurchaseApi api = RetrofitClient.createService(PurchaseApi.class);

    @Headers("pv:100015")
    @POST("/shopmall/post/req")
    Observable<BaseResp<List<PurchaseListResp>>> getPurchaseList(@Body BaseReq<PurchaseListReq> body);

    @Headers("pv:100032")
    @POST("/shopmall/post/req")
    Observable<BaseResp<PurchaseFilterResp>> getPurchaseFilter(@Body BaseReq<PurchaseListReq> body);

    @Headers("pv:100031")
    @POST("/shopmall/post/req")
    Observable<BaseResp<Object>> editPurchase(@Body BaseReq<PurchaseEditReq> body);

    @Headers("pv:100102")
    @POST("/shopmall/post/req")
    Observable<BaseResp<Object>> changePurchase(@Body BaseReq<PurchaseChangeReq> body);

    /**
     * Delete takes the same PurchaseListReq body as the list, filter and export calls; only the pv
     * header and the declared result type differ.
     */
    @Headers("pv:100103")
    @POST("/shopmall/post/req")
    Observable<BaseResp<Object>> deletePurchase(@Body BaseReq<PurchaseListReq> body);

    @Headers("pv:100107")
    @POST("/shopmall/post/req")
    Observable<BaseResp<PurchaseExportResp>> exportPurchase(@Body BaseReq<PurchaseListReq> body);

    /**
     * pv 101083 and 101082 here match SearchApi.getHistoryWords and deleteHistoryWords, but those
     * declare HistoryWordsReq bodies and a HistoryWordsResp result instead of SearchReq and
     * SearchResp.
     */
    @Headers("pv:101083")
    @POST("/shopmall/post/req")
    Observable<BaseResp<SearchResp>> getSearchRecords(@Body BaseReq<SearchReq> body);

    @Headers("pv:101082")
    @POST("/shopmall/post/req")
    Observable<BaseResp<Object>> searchPurchase(@Body BaseReq<SearchReq> body);

    /**
     * pv 101081 is also sent by SearchApi.saveHistoryWord.
     */
    @Headers("pv:101081")
    @POST("/shopmall/post/req")
    Observable<BaseResp<Object>> searchPurchaseRecord(@Body BaseReq<SearchReq> body);

    @Headers("pv:101126")
    @POST("/shopmall/post/req")
    Observable<BaseResp<Object>> copyPurchase(@Body BaseReq<CopyReq> body);

    @Headers("pv:100074")
    @POST("/shopmall/post/req")
    Observable<BaseResp<Object>> addCollectTemplate(@Body BaseReq<CollectAddTemplate> body);
}

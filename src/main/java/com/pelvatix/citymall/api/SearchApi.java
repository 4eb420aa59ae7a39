/*
 * Declares Retrofit calls for search cue words, stored history words and warehouse products, each
 * posting a BaseReq-wrapped body to the shared request path under its own pv header.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.search.CueWordsReq;
import com.pelvatix.citymall.bean.search.CueWordsResp;
import com.pelvatix.citymall.bean.search.HistoryWordsReq;
import com.pelvatix.citymall.bean.search.HistoryWordsResp;
import com.pelvatix.citymall.bean.search.WarehourseProductListResp;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface SearchApi {
    public static final SearchApi api = RetrofitClient.createService(SearchApi.class);

    @Headers("pv:100061")
    @POST("/shopmall/post/req")
    Observable<BaseResp<List<CueWordsResp>>> getCueWords(@Body BaseReq<CueWordsReq> body);

    /**
     * The pv values 101081 to 101083 used here are also declared on PurchaseApi with SearchReq
     * bodies, so both interfaces send these headers with different body classes.
     */
    @Headers("pv:101083")
    @POST("/shopmall/post/req")
    Observable<BaseResp<HistoryWordsResp>> getHistoryWords(@Body BaseReq<HistoryWordsReq> body);

    @Headers("pv:101082")
    @POST("/shopmall/post/req")
    Observable<BaseResp<Object>> deleteHistoryWords(@Body BaseReq<HistoryWordsReq> body);

    @Headers("pv:101081")
    @POST("/shopmall/post/req")
    Observable<BaseResp<Object>> saveHistoryWord(@Body BaseReq<HistoryWordsReq> body);

    /**
     * Reuses CueWordsReq as its body, the same request type as getCueWords.
     */
    @Headers("pv:111058")
    @POST("/shopmall/post/req")
    Observable<BaseResp<WarehourseProductListResp>> getWarehouseProducts(@Body BaseReq<CueWordsReq> body);
}

/*
 * Declares the favourites requests: the product tab list, a product list and a shop list. All
 * three POST to the same path, /shopmall/post/req, and differ only in the pv header value and the
 * request type inside BaseReq. Each reply arrives wrapped in BaseResp through an RxJava
 * Observable, and the shop list comes back as a bare List.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.collect.CollectProductReq;
import com.pelvatix.citymall.bean.collect.CollectProductResp;
import com.pelvatix.citymall.bean.collect.CollectProductTabReq;
import com.pelvatix.citymall.bean.collect.CollectProductTabResp;
import com.pelvatix.citymall.bean.collect.CollectShopReq;
import com.pelvatix.citymall.bean.collect.CollectShopResp;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Description:收藏
 */
public interface CollectApi {
    /**
     * Built once by RetrofitClient when the interface is first initialised. Every later read of
     * CollectApi.service returns that same proxy.
     */
    CollectApi service = RetrofitClient.createService(CollectApi.class);

    /**
     * 产品收藏tab
     */
    @Headers("pv:100123")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<CollectProductTabResp>> getCollectProductTabs(@Body BaseReq<CollectProductTabReq> body);

    /**
     * 产品列表
     */
    @Headers("pv:100112")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<CollectProductResp>> getCollectProducts(@Body BaseReq<CollectProductReq> body);

    /**
     * 店铺列表
     */
    @Headers("pv:102012")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<CollectShopResp>>> getCollectShops(@Body BaseReq<CollectShopReq> body);
}

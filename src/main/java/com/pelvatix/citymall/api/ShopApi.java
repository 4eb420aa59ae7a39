/*
 * Declares the shop calls: reading a shop's info, self-product categories and activities,
 * searching shops, and collecting or cancelling collection of a shop. Each posts a BaseReq-wrapped
 * request to the shared path under a fixed pv header and returns a cold Observable of the
 * BaseResp-wrapped result, so a request is made only on subscription.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.shop.ActivityListReq;
import com.pelvatix.citymall.bean.shop.ActivityResp;
import com.pelvatix.citymall.bean.shop.CancelCollectShopReq;
import com.pelvatix.citymall.bean.shop.CollectShopReq;
import com.pelvatix.citymall.bean.shop.FetchSelfProductCategoryReq;
import com.pelvatix.citymall.bean.shop.FetchShopInfoReq;
import com.pelvatix.citymall.bean.shop.SearchShopReq;
import com.pelvatix.citymall.bean.shop.SearchShopResp;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;
import com.pelvatix.citymall.bean.shop.ShopInfoBean;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ShopApi {

    public static final ShopApi api = RetrofitClient.createService(ShopApi.class);


    @Headers("pv:100018")
    @POST("/shopmall/post/req")
    Observable<BaseResp<SelfProductCategoryBean>> getSelfProductCategory(@Body BaseReq<FetchSelfProductCategoryReq> body);

    @Headers("pv:112011")
    @POST("/shopmall/post/req")
    Observable<BaseResp<ActivityResp>> getActivityList(@Body BaseReq<ActivityListReq> body);

    @Headers("pv:102014")
    @POST("/shopmall/post/req")
    Observable<BaseResp<ShopInfoBean>> getShopInfo(@Body BaseReq<FetchShopInfoReq> body);

    /**
     * Unlike getShopInfo, the payload here is a List, so the result may hold zero or more matches.
     */
    @Headers("pv:102013")
    @POST("/shopmall/post/req")
    Observable<BaseResp<List<SearchShopResp>>> searchShops(@Body BaseReq<SearchShopReq> body);

    /**
     * collectShop and cancelCollectShop declare BaseResp<Object>, so callers get only the wrapper
     * and no typed payload.
     */
    @Headers("pv:102010")
    @POST("/shopmall/post/req")
    Observable<BaseResp<Object>> collectShop(@Body BaseReq<CollectShopReq> body);

    @Headers("pv:102011")
    @POST("/shopmall/post/req")
    Observable<BaseResp<Object>> cancelCollectShop(@Body BaseReq<CancelCollectShopReq> body);

}

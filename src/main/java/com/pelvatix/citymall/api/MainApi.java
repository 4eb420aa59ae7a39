/*
 * Declares the home-page calls: flip orders, the last order's settlement and products, self-group
 * lists, banners, the main page and an activity check. All of them post to one path, and the pv
 * header selects the operation.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.cart.SettlementResp;
import com.pelvatix.citymall.bean.main.BannerReq;
import com.pelvatix.citymall.bean.main.BannerResp;
import com.pelvatix.citymall.bean.main.FlipOrderBean;
import com.pelvatix.citymall.bean.main.FlipOrderReq;
import com.pelvatix.citymall.bean.main.IsHasActivityResp;
import com.pelvatix.citymall.bean.main.LastOrderPurchaseReq;
import com.pelvatix.citymall.bean.main.LastOrderReq;
import com.pelvatix.citymall.bean.main.MainResp;
import com.pelvatix.citymall.bean.main.SelfGroupReq;
import com.pelvatix.citymall.bean.main.SelfGroupResp;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MainApi {

    /**
     * Shared proxy, created once when the interface is initialized.
     */
    MainApi service = RetrofitClient.createService(MainApi.class);

    @Headers("pv:103115")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<FlipOrderBean>>> listFlipOrders(@Body BaseReq<FlipOrderReq> req);


    /**
     * Takes LastOrderPurchaseReq, not the LastOrderReq used by listLastOrderProducts and
     * getMainPage.
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103078")
    io.reactivex.Observable<BaseResp<SettlementResp>> getLastOrderSettlement(@Body BaseReq<LastOrderPurchaseReq> req);

    @Headers("pv:100064")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<SelfGroupResp>>> listSelfGroups(@Body BaseReq<SelfGroupReq> req);

    /**
     * Shares LastOrderReq with getMainPage, so one request object fits both. Only the pv header
     * decides whether a product list or a MainResp comes back.
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103116")
    io.reactivex.Observable<BaseResp<List<ProductBean>>> listLastOrderProducts(@Body BaseReq<LastOrderReq> req);

    @Headers("pv:104014")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<BannerResp>> getBanners(@Body BaseReq<BannerReq> req);

    @POST("/shopmall/post/req")
    @Headers("pv:104214")
    io.reactivex.Observable<BaseResp<MainResp>> getMainPage(@Body BaseReq<LastOrderReq> req);

    /**
     * The only call here with an untyped BaseMapReq body, so the compiler does not check its field
     * names.
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100160")
    io.reactivex.Observable<BaseResp<IsHasActivityResp>> checkHasActivity(@Body BaseMapReq body);


}

/*
 * Declares the single coupon request, getDiscountList. It POSTs a BaseReq<DiscountListReq> to
 * /shopmall/post/req under its pv header and emits the coupon list wrapped in BaseResp.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.discount.DiscountListReq;
import com.pelvatix.citymall.bean.discount.DiscountListResp;
import com.pelvatix.citymall.network.RetrofitClient;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * description:
 * 优惠券相关API
 */
public interface DiscountApi {

    /**
     * Shared proxy from RetrofitClient, created on the first initialisation of the interface.
     */
    DiscountApi service = RetrofitClient.createService(DiscountApi.class);

    /**
     * 领取优惠券列表
     *
     * @param bodyReq 请求参数
     * @return 优惠券列表信息
     */
    @Headers("pv:112017")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<DiscountListResp>> getDiscountList(@Body BaseReq<DiscountListReq> bodyReq);
}

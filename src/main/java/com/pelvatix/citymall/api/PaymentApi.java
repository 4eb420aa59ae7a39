package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.paymanage.PayResp;
import com.pelvatix.citymall.bean.paymanage.SettlementBean;
import com.pelvatix.citymall.network.RetrofitClient;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every payment call takes a BaseMapReq, so the signatures fix no body fields. Only the pv header
 * separates confirm, pay-method saving, settlement and create on the shared path.
 */
public interface PaymentApi {
    PaymentApi service = RetrofitClient.createService(PaymentApi.class);

    /**
     * 确认支付
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101039")
    io.reactivex.Observable<BaseResp<Object>> confirmPayment(@Body BaseMapReq body);

    /**
     * 保存在线支付方式
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101090")
    io.reactivex.Observable<BaseResp<Object>> savePayMethods(@Body BaseMapReq body);


    /**
     * 订单结算信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101038")
    io.reactivex.Observable<BaseResp<SettlementBean>> getSettlement(@Body BaseMapReq body);


    /**
     * 发起支付
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101088")
    io.reactivex.Observable<BaseResp<PayResp>> createPayment(@Body BaseMapReq body);


}

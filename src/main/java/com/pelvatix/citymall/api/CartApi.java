/*
 * Declares the cart, checkout and payment calls as a Retrofit service: cart edits, stock checks,
 * coupon and discount calculation, cash-desk and pay-method lookups, card and manual payment,
 * settlement-status queries, and location and IP lookups. Every method POSTs to /shopmall/post/req
 * with its own pv header and returns an RxJava Observable of BaseResp whose payload type is fixed
 * here. Some bodies are typed BaseReq wrappers and others are BaseMapReq, so the body built at the
 * call site must match the declared parameter. The interface imposes no order between these calls;
 * sequencing is left to callers.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.cart.CalCouponResp;
import com.pelvatix.citymall.bean.cart.CardPayStatusResp;
import com.pelvatix.citymall.bean.cart.CartReq;
import com.pelvatix.citymall.bean.cart.CartResp;
import com.pelvatix.citymall.bean.cart.CashDeskResp;
import com.pelvatix.citymall.bean.cart.ChangeCartInfoReq;
import com.pelvatix.citymall.bean.cart.GetIpResp;
import com.pelvatix.citymall.bean.cart.InventoryCheckResp;
import com.pelvatix.citymall.bean.cart.LocationCheckResp;
import com.pelvatix.citymall.bean.cart.OrderCommitListResp;
import com.pelvatix.citymall.bean.cart.OrderCommitReq;
import com.pelvatix.citymall.bean.cart.OrderCommitResp;
import com.pelvatix.citymall.bean.cart.OrderNumCheckReq;
import com.pelvatix.citymall.bean.cart.OrderNumCheckResp;
import com.pelvatix.citymall.bean.cart.PayListReq;
import com.pelvatix.citymall.bean.cart.PayListResp;
import com.pelvatix.citymall.bean.cart.SettleStatusResp;
import com.pelvatix.citymall.bean.cart.SettlementReq;
import com.pelvatix.citymall.bean.cart.SettlementResp;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddDiscountReq;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddDiscountResp;

import java.util.List;

import com.pelvatix.citymall.network.RetrofitClient;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Several methods share both body and response types and differ only in pv, so swapping them still
 * compiles. getCashDesk (103044) and getCashDeskInfo (103163) both map a BaseMapReq to
 * CashDeskResp. updateCartInfo (103022) and updateCartInfoDetail (103023) both send
 * ChangeCartInfoReq. getSettleStatus (103164), querySettlePay (103045) and querySettleState
 * (101053) all map a BaseMapReq to SettleStatusResp. getCart and updateCart both send a CartReq.
 * getOrderCommitList sends the same OrderCommitResp class that commitOrder returns.
 */
public interface CartApi {
    /**
     * Shared service instance, implicitly public static final. RetrofitClient.createService
     * creates it when the interface is first initialized, which happens on the first read of
     * Instance. If that call throws, initialization fails with ExceptionInInitializerError, and
     * later uses of CartApi fail with NoClassDefFoundError. With Retrofit's RxJava adapter,
     * calling a method here only builds the Observable. The POST is made when it is subscribed,
     * and each new subscription makes another request.
     */
    CartApi Instance = RetrofitClient.createService(CartApi.class);

    /**
     * 计算优惠券信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:112012")
    Observable<BaseResp<CalCouponResp>> getCalCoupon(@Body BaseMapReq body);

    /**
     * 获取收银台信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103044")
    Observable<BaseResp<CashDeskResp>> getCashDesk(@Body BaseMapReq body);

    /**
     * 获取收银台信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103163")
    Observable<BaseResp<CashDeskResp>> getCashDeskInfo(@Body BaseMapReq body);

    /**
     * 下单缺货接口
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103092")
    Observable<BaseResp<OrderNumCheckResp>> checkOrderNum(@Body BaseReq<OrderNumCheckReq> body);

    /**
     * 获取库存信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103110")
    Observable<BaseResp<InventoryCheckResp>> getInventoryCheck(@Body BaseMapReq body);

    /**
     * 储值卡支付
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101124")
    Observable<BaseResp<Object>> payWithCard(@Body BaseMapReq body);

    /**
     * 修改购物车
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103030")
    Observable<BaseResp<Object>> updateCart(@Body BaseReq<CartReq> body);

    /**
     * 订阅到货提醒
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100166")
    Observable<BaseResp<Object>> subscribeArriveAlert(@Body BaseMapReq body);

    /**
     * 获取购物车列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103024")
    Observable<BaseResp<CartResp>> getCart(@Body BaseReq<CartReq> body);


    /***
     * 获取订单提交列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103025")
    Observable<BaseResp<List<OrderCommitListResp>>> getOrderCommitList(@Body BaseReq<OrderCommitResp> body);

    /**
     * 提交订单
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103031")
    Observable<BaseResp<OrderCommitResp>> commitOrder(@Body BaseReq<OrderCommitReq> body);

    /**
     * 获取卡支付状态
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103168")
    Observable<BaseResp<CardPayStatusResp>> getCardPayStatus(@Body BaseMapReq body);

    /**
     * 获取订单支付状态
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103164")
    Observable<BaseResp<SettleStatusResp>> getSettleStatus(@Body BaseMapReq body);

    /**
     * 获取支付信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103028")
    Observable<BaseResp<SettlementResp>> settle(@Body BaseReq<SettlementReq> body);

    /**
     * 人工支付提交接口
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103049")
    Observable<BaseResp<Object>> submitPayment(@Body BaseMapReq body);

    /**
     * 獲取結算支付方式列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101089")
    Observable<BaseResp<PayListResp>> getPayList(@Body BaseReq<PayListReq> body);

    /**
     * 修改购物车收件人备注等信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103022")
    Observable<BaseResp<Object>> updateCartInfo(@Body BaseReq<ChangeCartInfoReq> body);

    /**
     * 查询结算支付状态
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103045")
    Observable<BaseResp<SettleStatusResp>> querySettlePay(@Body BaseMapReq body);

    /**
     * 获取定位异常
     */
    @POST("/shopmall/post/req")
    @Headers("pv:102058")
    Observable<BaseResp<LocationCheckResp>> getLocationCheck(@Body BaseMapReq body);

    /**
     * 获取IP
     */
    @POST("/shopmall/post/req")
    @Headers("pv:99998")
    Observable<BaseResp<GetIpResp>> getIp(@Body BaseMapReq body);

    /**
     * 修改购物车收件人、联系人、备注和订单号
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103023")
    Observable<BaseResp<Object>> updateCartInfoDetail(@Body BaseReq<ChangeCartInfoReq> body);

    /**
     * 查询结算状态
     * 101053
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101053")
    Observable<BaseResp<SettleStatusResp>>  querySettleState(@Body BaseMapReq body);

    /**
     * 112006
     * 新增订单优惠
     */
    @POST("/shopmall/post/req")
    @Headers("pv:112006")
    Observable<BaseResp<OrderAddDiscountResp>> addOrderDiscount(@Body BaseReq<OrderAddDiscountReq> body);
}

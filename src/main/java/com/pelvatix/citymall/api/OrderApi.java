/*
 * Declares the order and after-sales calls. These cover order listing, detail, search and logs;
 * order submission with a stock check; reject, confirm and other actions; payment countdown and
 * account period; after-sales entry, return detail, refunds and negotiation history; and
 * inspections, exports and the driver's location. Every method returns an RxJava Observable over
 * BaseResp, so the request is sent on subscription and the reply's data is parsed into the
 * declared type. The interface keeps no state beyond its shared proxy and enforces no order
 * between calls, so any sequence, such as checking stock before adding an order, is left to
 * callers.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.order.OrderExportReq;
import com.pelvatix.citymall.bean.order.OrderExportResp;
import com.pelvatix.citymall.bean.order.OrderResp;
import com.pelvatix.citymall.bean.order.afterSales.AccessResp;
import com.pelvatix.citymall.bean.order.afterSales.ActionReq;
import com.pelvatix.citymall.bean.order.afterSales.AfterSalesReq;
import com.pelvatix.citymall.bean.order.afterSales.AgingReq;
import com.pelvatix.citymall.bean.order.afterSales.AgingResp;
import com.pelvatix.citymall.bean.order.afterSales.ExportBillReq;
import com.pelvatix.citymall.bean.order.afterSales.OperationSubmitReq;
import com.pelvatix.citymall.bean.order.afterSales.OperationSubmitResp;
import com.pelvatix.citymall.bean.order.afterSales.OrderListByIdReq;
import com.pelvatix.citymall.bean.order.afterSales.OrderListReq;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;
import com.pelvatix.citymall.bean.order.afterSales.RefundPayListResp;
import com.pelvatix.citymall.bean.order.afterSales.RefundReasonResp;
import com.pelvatix.citymall.bean.order.afterSales.ReturnDetailResp;
import com.pelvatix.citymall.bean.order.inspection.InspectionDetailResp;
import com.pelvatix.citymall.bean.order.inspection.InspectionListResp;
import com.pelvatix.citymall.bean.order.negotiationHistory.NegotiationHistoryReq;
import com.pelvatix.citymall.bean.order.negotiationHistory.NegotiationHistoryResp;
import com.pelvatix.citymall.bean.order.orderAction.OrderActionReq;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddReq;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddResp;
import com.pelvatix.citymall.bean.order.orderAdd.StockCheckResp;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailReq;
import com.pelvatix.citymall.bean.order.orderDetail.OrderDriverLocationResp;
import com.pelvatix.citymall.bean.order.orderDetail.OrderLogListResp;
import com.pelvatix.citymall.bean.order.orderSearch.OrderSearchKeywordReq;
import com.pelvatix.citymall.bean.order.orderSearch.OrderSearchKeywordResp;
import com.pelvatix.citymall.bean.order.payCountdown.PayCountDownReq;
import com.pelvatix.citymall.bean.order.payCountdown.PayCountdownResp;
import com.pelvatix.citymall.bean.order.rejectOrConfirm.RejectOrConfirmReq;
import com.pelvatix.citymall.bean.order.rejectOrConfirm.RejectOrConfirmResp;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * All order and after-sales calls post to the same path. The pv header alone selects the
 * operation, so each value must stay paired with its method. Several methods share types but not
 * pv. submitOperation and submitRefundOperation both send OperationSubmitReq and parse
 * OperationSubmitResp. checkStock and addOrder both send OrderAddReq, so the same request object
 * fits both. exportBill and exportOrders both parse OrderExportResp. listOrders names
 * com.pelvatix.citymall.bean.order.OrderListReq in full because the after-sales OrderListReq is
 * imported under the same simple name. Swapping the two changes the body that is sent.
 * listOrderRecords parses a list of the nested OrderListResp.RecordsBean, while getOrderListById
 * parses a whole OrderListResp. getRefundReasons takes BaseReq<Object>, so any payload type
 * compiles. Methods with a BaseMapReq body carry no field list in their signature.
 */
public interface OrderApi {
    /**
     * As an interface field it is implicitly public static final, so RetrofitClient.createService
     * runs once, at interface initialization, and every caller shares the resulting proxy. The
     * methods' paths begin with a slash, so Retrofit resolves them against the host of the base
     * URL and drops any path segment the base URL has.
     */
    OrderApi service = RetrofitClient.createService(OrderApi.class);

    /**
     * 订单操作
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103004")
    io.reactivex.Observable<BaseResp<Object>> performOrderAction(@Body BaseReq<OrderActionReq> body);

    /**
     * 获取账期
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101065")
    io.reactivex.Observable<BaseResp<AgingResp>> getAging(@Body BaseReq<AgingReq> body);


    /**
     * 获取验货详情
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103156")
    io.reactivex.Observable<BaseResp<InspectionDetailResp>> getInspectionDetail(@Body BaseMapReq body);


    /**
     * 提交售后操作
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103056")
    io.reactivex.Observable<BaseResp<OperationSubmitResp>> submitOperation(@Body BaseReq<OperationSubmitReq> body);

    /**
     * 导出对账单
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103107")
    io.reactivex.Observable<BaseResp<OrderExportResp>> exportBill(@Body BaseReq<ExportBillReq> body);


    /**
     * 获取送货单详情
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103101")
    io.reactivex.Observable<BaseResp<OrderListResp>> getOrderListById(@Body BaseReq<OrderListByIdReq> body);

    /**
     * 获取退货原因
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103162")
    io.reactivex.Observable<BaseResp<RefundReasonResp>> getRefundReasons(@Body BaseReq<Object> body);


    /**
     * 提交订单状态
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103154")
    io.reactivex.Observable<BaseResp<Object>> submitOrderByMap(@Body BaseMapReq body);


    /**
     * 提交订单操作
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103129")
    io.reactivex.Observable<BaseResp<Object>> submitOrderOperationByMap(@Body BaseMapReq body);

    /**
     * 获取订单库存
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103160")
    io.reactivex.Observable<BaseResp<StockCheckResp>> checkStock(@Body BaseReq<OrderAddReq> body);


    /**
     * 订单拒收或者确认
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103021")
    io.reactivex.Observable<BaseResp<RejectOrConfirmResp>> rejectOrConfirm(@Body BaseReq<RejectOrConfirmReq> body);

    /**
     * 获取订单操作日志
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103140")
    io.reactivex.Observable<BaseResp<OrderLogListResp>> getOrderLogs(@Body BaseMapReq body);

    /**
     * 订单提交
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103066")
    io.reactivex.Observable<BaseResp<OrderAddResp>> addOrder(@Body BaseReq<OrderAddReq> body);

    /**
     * 获取协商历史
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103053")
    io.reactivex.Observable<BaseResp<NegotiationHistoryResp>> getNegotiationHistory(@Body BaseReq<NegotiationHistoryReq> body);


    /**
     * 获取订单详情
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103020")
    io.reactivex.Observable<BaseResp<OrderResp>> getOrderDetail(@Body BaseReq<OrderDetailReq> body);


    /**
     * 提交退货请求
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103059")
    io.reactivex.Observable<BaseResp<OperationSubmitResp>> submitRefundOperation(@Body BaseReq<OperationSubmitReq> body);


    /**
     * 订单导出
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103074")
    io.reactivex.Observable<BaseResp<OrderExportResp>> exportOrders(@Body BaseReq<OrderExportReq> body);


    /**
     * 送货单
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103052")
    io.reactivex.Observable<BaseResp<List<OrderListResp.RecordsBean>>> listOrderRecords(@Body BaseReq<OrderListReq> body);


    /**
     *  售后入口
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103094")
    io.reactivex.Observable<BaseResp<AccessResp>> getAfterSalesAccess(@Body BaseReq<AfterSalesReq> body);

    /**
     * 获取倒计时
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103046")
    io.reactivex.Observable<BaseResp<PayCountdownResp>> getPayCountdown(@Body BaseReq<PayCountDownReq> body);

    /**
     * Returns BaseResp<Object>, so the reply's data has no declared type and callers get only the
     * BaseResp wrapper with untyped data.
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103058")
    io.reactivex.Observable<BaseResp<Object>> performAfterSalesAction(@Body BaseReq<ActionReq> body);

    /**
     * Takes the same AfterSalesReq as getAfterSalesAccess, so one request object fits both. pv
     * 103054 returns a ReturnDetailResp, where pv 103094 returns an AccessResp.
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103054")
    io.reactivex.Observable<BaseResp<ReturnDetailResp>> getReturnDetail(@Body BaseReq<AfterSalesReq> body);

    /**
     * 根据关键字搜索订单
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103083")
    io.reactivex.Observable<BaseResp<OrderSearchKeywordResp>> searchOrderKeywords(@Body BaseReq<OrderSearchKeywordReq> body);

    /**
     * 退款打款流水信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103169")
    io.reactivex.Observable<BaseResp<RefundPayListResp>> listRefundPays(@Body BaseMapReq body);


    /**
     * 验货单
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103155")
    io.reactivex.Observable<BaseResp<InspectionListResp>> listInspections(@Body BaseMapReq body);


    /**
     * 订单列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103018")
    io.reactivex.Observable<BaseResp<List<OrderResp>>> listOrders(@Body BaseReq<com.pelvatix.citymall.bean.order.OrderListReq> body);

    /**
     * 司机路线图
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103139")
    io.reactivex.Observable<BaseResp<OrderDriverLocationResp>> getDriverLocation(@Body BaseMapReq body);


}

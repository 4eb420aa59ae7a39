/*
 * Declares the complaint requests: loading complaint types, filing, appending to and cancelling a
 * complaint, reading history, detail, status and lists, asking for platform intervention and
 * replying to customer service. Every method POSTs to /shopmall/post/req, so the pv header value
 * is what separates one operation from another in the request. Bodies are BaseReq wrappers except
 * in getComplainDetail, which takes a BaseMapReq, and replies come back inside BaseResp as RxJava
 * Observables. addComplain and appendComplain send the same AddComplainReq type, and
 * getPlatformComplainDetail and getPlatformComplainStatus share PlatformComplainDetailReq, so each
 * pair differs on the wire only by header.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.complain.AddComplainReq;
import com.pelvatix.citymall.bean.complain.AddComplainResp;
import com.pelvatix.citymall.bean.complain.CancelComplainReq;
import com.pelvatix.citymall.bean.complain.ComplainDetailResp;
import com.pelvatix.citymall.bean.complain.ComplainHistoryReq;
import com.pelvatix.citymall.bean.complain.ComplainHistoryResp;
import com.pelvatix.citymall.bean.complain.ComplainTypeListReq;
import com.pelvatix.citymall.bean.complain.ComplainTypeListResp;
import com.pelvatix.citymall.bean.complain.PlatformComplainDetailReq;
import com.pelvatix.citymall.bean.complain.PlatformComplainListReq;
import com.pelvatix.citymall.bean.complain.PlatformComplainListResp;
import com.pelvatix.citymall.bean.complain.PlatformComplainStatusResp;
import com.pelvatix.citymall.bean.complain.PlatformInterventionReq;
import com.pelvatix.citymall.bean.complain.ReplyCustomerServiceReq;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * description:
 * 投诉相关API
 */
public interface ComplainApi {

    /**
     * Single shared proxy, created by RetrofitClient.createService the first time the interface is
     * initialised. In Java that happens on the first read of this implicitly public static final
     * field, and every later read returns the same proxy. requestPlatformIntervention,
     * cancelComplain, replyCustomerService and appendComplain leave their payload untyped as
     * Object. getComplainDetail and getPlatformComplainDetail are separate operations, but both
     * decode into ComplainDetailResp, so a change to that type affects both.
     */
    ComplainApi service = RetrofitClient.createService(ComplainApi.class);

    /**
     * 获取投诉类型
     *
     * @return 列表
     */
    @Headers("pv:110022")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<ComplainTypeListResp>>> getComplainTypes(@Body BaseReq<ComplainTypeListReq> body);

    /**
     * 添加投诉
     *
     * @return 结果
     */
    @Headers("pv:110014")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<AddComplainResp>> addComplain(@Body BaseReq<AddComplainReq> body);

    /**
     * 投诉详情
     *
     * @return 详情
     */
    @Headers("pv:110012")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<ComplainDetailResp>> getComplainDetail(@Body BaseMapReq supplierId);

    /**
     * 投诉历史
     *
     * @return 历史记录
     */
    @Headers("pv:110024")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<ComplainHistoryResp>> getComplainHistory(@Body BaseReq<ComplainHistoryReq> req);

    /**
     * 投诉详情
     */
    @Headers("pv:110020")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<ComplainDetailResp>> getPlatformComplainDetail(@Body BaseReq<PlatformComplainDetailReq> body);

    /**
     * 获取投诉状态
     */
    @Headers("pv:110021")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<PlatformComplainStatusResp>> getPlatformComplainStatus(@Body BaseReq<PlatformComplainDetailReq> body);

    /**
     * 请求平台介入
     */
    @Headers("pv:110016")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> requestPlatformIntervention(@Body BaseReq<PlatformInterventionReq> body);

    /**
     * 撤销投诉
     */
    @Headers("pv:110017")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> cancelComplain(@Body BaseReq<CancelComplainReq> body);

    /**
     * 获取平台投诉列表
     */
    @Headers("pv:110013")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<PlatformComplainListResp>> getPlatformComplainList(@Body BaseReq<PlatformComplainListReq> body);

    /**
     * 提交用户建议
     */
    @Headers("pv:110015")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> replyCustomerService(@Body BaseReq<ReplyCustomerServiceReq> body);

    /**
     * 投诉补充
     */
    @Headers("pv:110025")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> appendComplain(@Body BaseReq<AddComplainReq> body);
}

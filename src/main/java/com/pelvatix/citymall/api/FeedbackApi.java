/*
 * Declares the feedback requests: the feedback list, the detail of one feedback, submitting new
 * feedback and the unread count. All four POST a typed BaseReq body to /shopmall/post/req and are
 * told apart by the pv header. Replies arrive inside BaseResp as RxJava Observables, and
 * submitFeedback leaves its payload untyped as Object.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.feedback.FeedbackDetailReq;
import com.pelvatix.citymall.bean.feedback.FeedbackDetailResp;
import com.pelvatix.citymall.bean.feedback.FeedbackListReq;
import com.pelvatix.citymall.bean.feedback.FeedbackListResp;
import com.pelvatix.citymall.bean.feedback.FeedbackSubmitReq;
import com.pelvatix.citymall.bean.feedback.FeedbackUnreadMsgNumReq;
import com.pelvatix.citymall.bean.feedback.FeedbackUnreadMsgNumResp;
import com.pelvatix.citymall.network.RetrofitClient;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * description: 信息反馈相关API
 */
public interface FeedbackApi {

    /**
     * Single instance from RetrofitClient.createService, made when the interface is first
     * initialised. Interface fields are implicitly static and final, so it cannot be swapped, for
     * example for a test double, without changing this line.
     */
    FeedbackApi service = RetrofitClient.createService(FeedbackApi.class);

    /**
     * 获取反馈列表
     *
     * @param bodyReq 请求参数
     * @return 反馈列表
     */
    @Headers("pv:101074")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<FeedbackListResp>> getFeedbackList(@Body BaseReq<FeedbackListReq> bodyReq);

    /**
     * 获取反馈详情
     *
     * @param feedbackDetailBody 请求参数
     * @return 反馈详情
     */
    @Headers("pv:101073")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<FeedbackDetailResp>> getFeedbackDetail(@Body BaseReq<FeedbackDetailReq> feedbackDetailBody);

    /**
     * 提交信息反馈
     *
     * @param submitFeedbackReq 请求参数
     * @return 是否成功
     */
    @Headers("pv:101071")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> submitFeedback(@Body BaseReq<FeedbackSubmitReq> submitFeedbackReq);

    /**
     * 获取信息反馈未读数量
     *
     * @param feedbackUnreadMsgNumBody 请求参数
     * @return 信息未读数量
     */
    @Headers("pv:101075")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<FeedbackUnreadMsgNumResp>> getUnreadFeedbackCount(@Body BaseReq<FeedbackUnreadMsgNumReq> feedbackUnreadMsgNumBody);
}

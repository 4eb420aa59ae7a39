/*
 * Declares the message calls: signing a platform notice, listing message titles and paged
 * messages, marking messages read, reading message detail and counting unread messages. All of
 * them post to one path, with the pv header choosing the operation. Some take typed BaseReq bodies
 * and others take BaseMapReq.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.main.UnReadBean;
import com.pelvatix.citymall.bean.message.MessageBean;
import com.pelvatix.citymall.bean.message.MessageReq;
import com.pelvatix.citymall.bean.message.MessageTitleBean;
import com.pelvatix.citymall.bean.message.SignMessageReq;
import com.pelvatix.citymall.network.ApiConfig;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MessageApi {
    /**
     * ApiConfig.getBaseUrl() is evaluated only once, when the interface is initialized, and
     * createServiceWithUrl receives that value. Because the field is final, a later change to what
     * getBaseUrl returns does not replace this proxy.
     */
    MessageApi service = RetrofitClient.createServiceWithUrl(MessageApi.class, ApiConfig.getBaseUrl());

    //签收平台公告
    @Headers("pv:108004")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> signMessage(@Body BaseReq<SignMessageReq> body);

    //获取消息列表
    @Headers("pv:108002")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<MessageTitleBean>>> listMessageTitles(@Body BaseReq<MessageReq> body);

        //消息列表分页
        @Headers("pv:108010")
        @POST("/shopmall/post/req")
        io.reactivex.Observable<BaseResp<List<MessageBean>>> listMessages(@Body BaseMapReq body);

        //标记消息已读
        @Headers("pv:108013")
        @POST("/shopmall/post/req")
        io.reactivex.Observable<BaseResp<Object>> markMessagesRead(@Body BaseMapReq body);

        //消息详情
        @Headers("pv:108003")
        @POST("/shopmall/post/req")
        io.reactivex.Observable<BaseResp<List<MessageBean>>> listMessagesByQuery(@Body BaseReq<MessageReq> body);

        //获取所有未读消息数
        @Headers("pv:108001")
        @POST("/shopmall/post/req")
        io.reactivex.Observable<BaseResp<UnReadBean>> getUnreadCount(@Body BaseMapReq body);




}

/*
 * Declares the user chat calls: fetching a user's messages, starting an IM session and clearing
 * unread counts. Each call posts to one path, and the pv header picks the operation.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.message.ClearUnreadReq;
import com.pelvatix.citymall.bean.message.StartIMReq;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.bean.message.UserMessageReq;
import com.pelvatix.citymall.bean.message.UserMessageResp;
import com.pelvatix.citymall.network.RetrofitClient;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface UserMessageApi {

    /**
     * Shared proxy, created once when the interface is initialized.
     */
    UserMessageApi service = RetrofitClient.createService(UserMessageApi.class);

    @POST("/shopmall/post/req")
    @Headers("pv:109002")
    io.reactivex.Observable<BaseResp<UserMessageResp>> getUserMessage(@Body BaseReq<UserMessageReq> body);

    @POST("/shopmall/post/req")
    @Headers("pv:109001")
    io.reactivex.Observable<BaseResp<UserMessageBean>> startIm(@Body BaseReq<StartIMReq> body);

    /**
     * Returns BaseResp<Object>, so callers get no typed data back.
     */
    @POST("/shopmall/post/req")
    @Headers("pv:109007")
    io.reactivex.Observable<BaseResp<Object>> clearUnread(@Body BaseReq<ClearUnreadReq> body);

}

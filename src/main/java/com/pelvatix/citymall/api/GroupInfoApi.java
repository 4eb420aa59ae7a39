/*
 * Declares the group-info calls: reading a group's info, changing it, submitting a whole info
 * object, and changing person info. Each call posts to one path, and the pv header tells them
 * apart.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoChangeReq;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoReq;
import com.pelvatix.citymall.bean.groupinfo.GroupInfoResp;
import com.pelvatix.citymall.bean.groupinfo.PersonInfoChangeReq;
import com.pelvatix.citymall.network.RetrofitClient;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface GroupInfoApi {
    /**
     * Interface fields are implicitly static and final, so RetrofitClient.createService builds
     * this proxy once and every caller shares it.
     */
    GroupInfoApi service = RetrofitClient.createService(GroupInfoApi.class);

    @POST("/shopmall/post/req")
    @Headers("pv:101009")
    io.reactivex.Observable<BaseResp<GroupInfoResp>> getGroupInfo(@Body BaseReq<GroupInfoReq> req);

    @POST("/shopmall/post/req")
    @Headers("pv:101010")
    io.reactivex.Observable<BaseResp<Object>> updateGroupInfo(@Body BaseReq<GroupInfoChangeReq> req);

    /**
     * submitGroupInfo sends the same GroupInfoResp type that getGroupInfo returns, so a fetched
     * result already has the right type to post back.
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101063")
    io.reactivex.Observable<BaseResp<Object>> submitGroupInfo(@Body BaseReq<GroupInfoResp> req);

    @Headers("pv:101095")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> updatePersonInfo(@Body BaseReq<PersonInfoChangeReq> req);

}

/*
 * Declares the sign-in lifecycle calls as a Retrofit service: registration, two login variants,
 * cached login records, logout, password recovery, supplementary data, group parameters and user
 * permissions. Each method POSTs to /shopmall/post/req with its own pv header and returns an
 * RxJava Observable of BaseResp.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.FindReq;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.bean.login.AuthList;
import com.pelvatix.citymall.bean.login.CacheReq;
import com.pelvatix.citymall.bean.login.CacheResp;
import com.pelvatix.citymall.bean.login.GroupParameReq;
import com.pelvatix.citymall.bean.login.LoginResp;
import com.pelvatix.citymall.bean.login.LogoutReq;
import com.pelvatix.citymall.bean.register.RegisterReq;

import java.util.List;

import com.pelvatix.citymall.network.RetrofitClient;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * loginByCode (105004) and login (101014) both send a BaseMapReq and both return LoginResp, so
 * only the pv distinguishes them. getGroupParameters returns a list of the same GroupParams class
 * that AccountApi.queryGroupParams sends. getAuthList accepts a BaseReq<Object>, so the compiler
 * does not check what its body carries.
 */
public interface LoginApi {
    /**
     * Single shared instance, created by RetrofitClient.createService the first time Instance is
     * read and reused by every caller afterwards.
     */
    LoginApi Instance = RetrofitClient.createService(LoginApi.class);

    /**
     * 注册
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101001")
    Observable<BaseResp<Object>> register(@Body BaseReq<RegisterReq> body);

    /**
     * 新登录
     */
    @POST("/shopmall/post/req")
    @Headers("pv:105004")
    Observable<BaseResp<LoginResp>> loginByCode(@Body BaseMapReq body);

    /**
     * 加载登录记录信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101022")
    Observable<BaseResp<CacheResp>> getCache(@Body BaseReq<CacheReq> body);

    /**
     * 退出登录
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101015")
    Observable<BaseResp<Object>> logout(@Body BaseReq<LogoutReq> body);

    /**
     * 找回密码
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101023")
    Observable<BaseResp<Object>> findPassword(@Body BaseReq<FindReq> body);

    /**
     * 获取基础信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101014")
    Observable<BaseResp<LoginResp>> login(@Body BaseMapReq body);

    /**
     * 获取多个组织的参数
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101032")
    Observable<BaseResp<List<GroupParams>>> getGroupParameters(@Body BaseReq<GroupParameReq> body);

    /***
     * 补充资料
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101205")
    Observable<BaseResp<Object>> submitLoginExtra(@Body BaseMapReq body);

    /***
     * 获取用户权限
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101070")
    Observable<BaseResp<AuthList>> getAuthList(@Body BaseReq<Object> body);
}

/*
 * Declares the account-maintenance calls as a Retrofit service: password change, unbinding,
 * identify codes and group parameters. Each method POSTs a typed BaseReq body to
 * /shopmall/post/req, with the pv header selecting the operation, and returns an RxJava Observable
 * of BaseResp.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.account.ChangePwdReq;
import com.pelvatix.citymall.bean.account.CheckIdentifyCodeReq;
import com.pelvatix.citymall.bean.account.GetIdentifyCodeReq;
import com.pelvatix.citymall.bean.account.UnbindGroupReq;
import com.pelvatix.citymall.bean.account.UnbindMainAccountReq;
import com.pelvatix.citymall.bean.greendao.GroupParams;

import com.pelvatix.citymall.network.RetrofitClient;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every method here declares BaseResp<Object>, so any payload arrives untyped. That includes
 * queryGroupParams, even though its request body is a GroupParams.
 */
public interface AccountApi {
    /**
     * Shared instance, implicitly static and final. It is built by RetrofitClient.createService
     * when Instance is first read, then reused by every caller.
     */
    AccountApi Instance = RetrofitClient.createService(AccountApi.class);

    /**
     * 修改密码
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101037")
    Observable<BaseResp<Object>> changePassword(@Body BaseReq<ChangePwdReq> body);

    /**
     * 解绑主号
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101035")
    Observable<BaseResp<Object>> unbindMainAccount(@Body BaseReq<UnbindMainAccountReq> body);

    /**
     * 解绑组织
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101036")
    Observable<BaseResp<Object>> unbindGroup(@Body BaseReq<UnbindGroupReq> body);

    /**
     * 验证验证码
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101034")
    Observable<BaseResp<Object>> checkIdentifyCode(@Body BaseReq<CheckIdentifyCodeReq> body);

    /**
     * 获取验证码
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101004")
    Observable<BaseResp<Object>> getIdentifyCode(@Body BaseReq<GetIdentifyCodeReq> body);

    /**
     * 查询组织参数
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101033")
    Observable<BaseResp<Object>> queryGroupParams(@Body BaseReq<GroupParams> body);
}

/*
 * Declares three deposit requests: the deposit list, a merchant's deposit return application and
 * the return history. Each one POSTs its typed BaseReq body to /shopmall/post/req and is told
 * apart by the pv header. The typed payload comes back inside BaseResp through an RxJava
 * Observable.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.depositmanager.DepositManagerListReq;
import com.pelvatix.citymall.bean.depositmanager.DepositManagerListResp;
import com.pelvatix.citymall.bean.depositmanager.ReturnDepositReq;
import com.pelvatix.citymall.bean.depositmanager.ReturnDepositResp;
import com.pelvatix.citymall.bean.depositmanager.ReturnHistoryReq;
import com.pelvatix.citymall.bean.depositmanager.ReturnHistoryResp;
import com.pelvatix.citymall.network.RetrofitClient;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DepositManagerApi {
    /**
     * Shared Retrofit proxy, built by RetrofitClient on the first initialisation of the interface.
     * Every read of service returns that same instance.
     */
    DepositManagerApi service = RetrofitClient.createService(DepositManagerApi.class);

    /**
     * 押金管理列表查询
     *
     * @param listReq 请求参数
     * @return 押金管理列表
     */
    @Headers("pv:103102")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<DepositManagerListResp>> getDepositManagerList(@Body BaseReq<DepositManagerListReq> listReq);

    /**
     * 设置押金回退申请（商家）
     *
     * @param backReq 请求参数
     * @return 回退结果
     */
    @Headers("pv:103104")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<ReturnDepositResp>> returnDeposit(@Body BaseReq<ReturnDepositReq> backReq);

    /**
     * 押金回退历史记录查询
     *
     * @param bodyReq 请求参数
     * @return 历史记录
     */
    @Headers("pv:103103")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<ReturnHistoryResp>> getReturnHistory(@Body BaseReq<ReturnHistoryReq> bodyReq);
}

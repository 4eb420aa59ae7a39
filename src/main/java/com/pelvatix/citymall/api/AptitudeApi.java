/*
 * Declares two Retrofit calls for qualifications: a list wrapped in SingleListResp and a detail
 * lookup. Each posts a BaseMapReq to the shared path with its own pv header.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.SingleListResp;
import com.pelvatix.citymall.bean.supplier.AptitudeBean;
import com.pelvatix.citymall.bean.supplier.AptitudeInfoResp;

import com.pelvatix.citymall.network.RetrofitClient;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AptitudeApi {
    /**
     * Shared instance, created by RetrofitClient.createService on the first read of Instance.
     */
    AptitudeApi Instance = RetrofitClient.createService(AptitudeApi.class);

    /**
     * 获取资质列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101183")
    Observable<BaseResp<SingleListResp<AptitudeBean>>> getAptitudeList(@Body BaseMapReq params);

    /**
     * 获取资质信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101187")
    Observable<BaseResp<AptitudeInfoResp>> getAptitudeInfo(@Body BaseMapReq params);
}

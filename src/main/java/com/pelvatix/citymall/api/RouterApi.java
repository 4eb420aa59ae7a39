/*
 * Declares a single routing call that posts to its own path rather than the shared request path,
 * and returns a String payload.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;

import com.pelvatix.citymall.network.ApiConfig;
import com.pelvatix.citymall.network.RetrofitClient;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/***
 * 路由的对接
 */
public interface RouterApi {

    /**
     * ApiConfig.getBaseUrl() is called only once, when Instance is initialized, so the URL passed
     * to createServiceWithUrl is fixed from then on.
     */
    RouterApi Instance = RetrofitClient.createServiceWithUrl(RouterApi.class, ApiConfig.getBaseUrl());


    @POST("/shopmall/urlRouter")
    @Headers("pv:99999")
    Observable<BaseResp<String>> routeRequest(@Body BaseReq<Object> body);

}

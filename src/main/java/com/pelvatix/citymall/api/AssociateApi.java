/*
 * Declares one Retrofit call that posts a BaseReq-wrapped AssociateReq to the shared request path
 * and emits the BaseResp-wrapped AssociateResp.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.setting.AssociateReq;
import com.pelvatix.citymall.bean.setting.AssociateResp;
import com.pelvatix.citymall.network.RetrofitClient;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AssociateApi {
    /**
     * Interface fields are implicitly static and final, so this proxy is created once when
     * AssociateApi is initialised and is shared by every caller.
     */
    public static final AssociateApi api = RetrofitClient.createService(AssociateApi.class);

    @Headers("pv:101099")
    @POST("/shopmall/post/req")
    Observable<BaseResp<AssociateResp>> getAssociate(@Body BaseReq<AssociateReq> body);
}

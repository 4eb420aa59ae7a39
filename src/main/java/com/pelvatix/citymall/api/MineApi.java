/*
 * Declares two profile-page calls: order counts, returned as a list, and a parameters object. Both
 * post to one path, and the pv header chooses between them.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.mine.OrderNumReq;
import com.pelvatix.citymall.bean.mine.OrderNumResp;
import com.pelvatix.citymall.bean.mine.ParamsReq;
import com.pelvatix.citymall.bean.mine.ParamsResp;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface MineApi {
    /**
     * Built once at interface initialization and shared by all callers.
     */
    MineApi service = RetrofitClient.createService(MineApi.class);

    @POST("/shopmall/post/req")
    @Headers("pv:103032")
    io.reactivex.Observable<BaseResp<List<OrderNumResp>>> listOrderNums(@Body BaseReq<OrderNumReq> body);

    @POST("/shopmall/post/req")
    @Headers("pv:101084")
    io.reactivex.Observable<BaseResp<ParamsResp>> getParams(@Body BaseReq<ParamsReq> body);

}

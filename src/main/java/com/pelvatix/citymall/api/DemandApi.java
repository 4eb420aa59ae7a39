/*
 * Declares the purchase-demand requests: listing demands, creating and saving them, closing one
 * and fetching suppliers. Each method POSTs to /shopmall/post/req with its own pv header.
 * addDemand and saveDemand send the same DemandAddReq type and differ only in that header.
 * updateDemand sends a BaseMapReq parameter named demandId.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.demand.DemandAddReq;
import com.pelvatix.citymall.bean.demand.DemandListReq;
import com.pelvatix.citymall.bean.demand.DemandListResp;
import com.pelvatix.citymall.bean.demand.SupplierListReq;
import com.pelvatix.citymall.bean.demand.SupplierListResp;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * description:
 * 求购信息相关的Api
 */
public interface DemandApi {

    /**
     * Created once by RetrofitClient when the interface is first initialised, then reused on every
     * access. The returned Observables carry each reply inside BaseResp, with getSupplierList
     * giving a bare List.
     */
    DemandApi service = RetrofitClient.createService(DemandApi.class);

    /**
     * 需求单列表
     *
     * @return 列表
     */
    @Headers("pv:100116")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<DemandListResp>> getDemandList(@Body BaseReq<DemandListReq> body);

    /**
     * 新建需求单
     *
     * @return 结果
     */
    @Headers("pv:100174")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> addDemand(@Body BaseReq<DemandAddReq> body);

    /**
     * 新建需求单
     *
     * @return 结果
     */
    @Headers("pv:100114")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> saveDemand(@Body BaseReq<DemandAddReq> body);

    /**
     * 关闭需求单
     *
     * @return 结果
     */
    @Headers("pv:100115")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> updateDemand(@Body BaseMapReq demandId);

    /**
     * 获取供应商
     *
     * @return 列表
     */
    @Headers("pv:102007")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<SupplierListResp>>> getSupplierList(@Body BaseReq<SupplierListReq> body);
}

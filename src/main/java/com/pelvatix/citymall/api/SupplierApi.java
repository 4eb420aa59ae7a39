/*
 * Declares supplier management calls as a Retrofit service: searching, reading detail and status,
 * listing cooperating suppliers, and creating, updating and deleting. Each posts to
 * /shopmall/post/req with a pv header choosing the operation and returns an RxJava Observable of
 * BaseResp. getCooperationList and getSupplierStatus send a BaseMapReq, and the rest send a typed
 * BaseReq.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.supplier.CooperationResp;
import com.pelvatix.citymall.bean.supplier.SearchSupplierBean;
import com.pelvatix.citymall.bean.supplier.SearchSupplierReq;
import com.pelvatix.citymall.bean.supplier.SupplierDelReq;
import com.pelvatix.citymall.bean.supplier.SupplierDetailReq;
import com.pelvatix.citymall.bean.supplier.SupplierDetailResp;
import com.pelvatix.citymall.bean.supplier.SupplierEditReq;
import com.pelvatix.citymall.bean.supplier.SupplierShopDelReq;
import com.pelvatix.citymall.bean.supplier.SupplierShopDelResp;
import com.pelvatix.citymall.bean.supplier.SupplierStatusResp;

import java.util.List;

import com.pelvatix.citymall.network.RetrofitClient;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * createSupplier (102009) and updateSupplier (102032) both send SupplierEditReq, so only the pv
 * tells creation from update. deleteSupplierShop (102034) and deleteSupplier (102022) are separate
 * calls with different request classes. Only deleteSupplierShop returns a typed payload,
 * SupplierShopDelResp.
 */
public interface SupplierApi {

    /**
     * Shared instance, created by RetrofitClient.createService the first time Instance is read.
     * The field is implicitly static and final, so every caller reuses that instance afterwards.
     */
    SupplierApi Instance = RetrofitClient.createService(SupplierApi.class);


    /**
     * 移除供应商信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:102034")
    Observable<BaseResp<SupplierShopDelResp>> deleteSupplierShop(@Body BaseReq<SupplierShopDelReq> body);

    /**
     * 删除供应商
     */
    @POST("/shopmall/post/req")
    @Headers("pv:102022")
    Observable<BaseResp<Object>> deleteSupplier(@Body BaseReq<SupplierDelReq> body);

    /**
     * 获取供应商基础信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:102031")
    Observable<BaseResp<SupplierDetailResp>> getSupplierDetail(@Body BaseReq<SupplierDetailReq> body);

    /**
     * 搜索供应商
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101041")
    Observable<BaseResp<List<SearchSupplierBean>>> searchSuppliers(@Body BaseReq<SearchSupplierReq> body);


    /**
     * 获取合作中的供应商列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:102028")
    Observable<BaseResp<List<CooperationResp>>> getCooperationList(@Body BaseMapReq body);

    /**
     * 获取供应商状态
     */
    @POST("/shopmall/post/req")
    @Headers("pv:102086")
    Observable<BaseResp<SupplierStatusResp>> getSupplierStatus(@Body BaseMapReq body);

    /**
     * 新增供应商
     */
    @POST("/shopmall/post/req")
    @Headers("pv:102009")
    Observable<BaseResp<Object>> createSupplier(@Body BaseReq<SupplierEditReq> request);

    /**
     * 更新供应商信息
     * 102032
     */
    @POST("/shopmall/post/req")
    @Headers("pv:102032")
    Observable<BaseResp<Object>> updateSupplier(@Body BaseReq<SupplierEditReq> request);

}

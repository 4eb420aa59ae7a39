/*
 * Declares staff, role and shop management calls as a Retrofit service. Each is a POST to
 * /shopmall/post/req selected by its pv header and returns an RxJava Observable of BaseResp. The
 * types let data round-trip: an item from getStaffList is a StaffResp, which deleteStaff and
 * getStaffInfo accept. getStaffInfo yields a StaffInfoResp, which the staff update calls accept,
 * and getShopInfo yields a ShopInfoResp, which the shop update calls accept. getStaffList,
 * getShopInfo and getShopList all take a ShopReq, while getRole and getRolePermissions both take a
 * RoleReq.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.shop.ShopInfoResp;
import com.pelvatix.citymall.bean.shop.ShopReq;
import com.pelvatix.citymall.bean.shop.ShopResp;
import com.pelvatix.citymall.bean.staff.RolePermissionResp;
import com.pelvatix.citymall.bean.staff.RoleReq;
import com.pelvatix.citymall.bean.staff.RoleResp;
import com.pelvatix.citymall.bean.staff.StaffInfoResp;
import com.pelvatix.citymall.bean.staff.StaffResp;

import java.util.List;

import com.pelvatix.citymall.network.RetrofitClient;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Two pairs differ only in pv. updateStaffInfo (101016) and modifyStaffInfo (101017) both send
 * StaffInfoResp. updateShopInfo (102019) and modifyShopInfo (102016) both send ShopInfoResp.
 * Calling the wrong one still compiles. Response types are reused as request bodies here:
 * deleteStaff and getStaffInfo send a StaffResp.
 */
public interface StaffShopApi {
    /**
     * Shared instance, implicitly public static final, created by RetrofitClient.createService the
     * first time Instance is read. A failure there leaves StaffShopApi uninitialised, so every
     * later access throws NoClassDefFoundError instead of retrying. With Retrofit's RxJava
     * adapter, no request is sent until the returned Observable is subscribed.
     */
    StaffShopApi Instance = RetrofitClient.createService(StaffShopApi.class);

    /**
     * 获取员工角色列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:104124")
    Observable<BaseResp<RoleResp>> getRole(@Body BaseReq<RoleReq> body);

    /**
     * 删除员工
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101018")
    Observable<BaseResp<Object>> deleteStaff(@Body BaseReq<StaffResp> body);

    /**
     * 获取员工信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101020")
    Observable<BaseResp<StaffInfoResp>> getStaffInfo(@Body BaseReq<StaffResp> body);

    /**
     * 更新员工信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101016")
    Observable<BaseResp<Object>> updateStaffInfo(@Body BaseReq<StaffInfoResp> body);

    /**
     * 获取员工列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101019")
    Observable<BaseResp<List<StaffResp>>> getStaffList(@Body BaseReq<ShopReq> body);

    /**
     * 获取门店信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:102018")
    Observable<BaseResp<ShopInfoResp>> getShopInfo(@Body BaseReq<ShopReq> body);

    /**
     * 更新门店信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:102019")
    Observable<BaseResp<Object>> updateShopInfo(@Body BaseReq<ShopInfoResp> request);


    /**
     * 获取门店列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:102017")
    Observable<BaseResp<List<ShopResp>>> getShopList(@Body BaseReq<ShopReq> request);

    /**
     * 获取权限列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101076")
    Observable<BaseResp<List<RolePermissionResp>>> getRolePermissions(@Body BaseReq<RoleReq> request);


    /**
     * 更新人员信息
     * 101017
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101017")
    Observable<BaseResp<Object>> modifyStaffInfo(@Body BaseReq<StaffInfoResp> staffInfoReq);

    /**
     * 更新门店信息
     * 102016
     */
    @POST("/shopmall/post/req")
    @Headers("pv:102016")
    Observable<BaseResp<Object>> modifyShopInfo(@Body BaseReq<ShopInfoResp> shopInfoResp);



}

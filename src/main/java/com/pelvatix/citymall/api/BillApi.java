/*
 * Declares the billing calls as a Retrofit service: bill list and detail, logs, confirmation,
 * export, seal status and seal signing, and saving records and extra information. Each method
 * POSTs to /shopmall/post/req with a pv header naming the operation and returns an RxJava
 * Observable of BaseResp.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.bill.BillConfirmReq;
import com.pelvatix.citymall.bean.bill.BillExportReq;
import com.pelvatix.citymall.bean.bill.BillInfoReq;
import com.pelvatix.citymall.bean.bill.BillInfoResp;
import com.pelvatix.citymall.bean.bill.BillListReq;
import com.pelvatix.citymall.bean.bill.BillListResp;
import com.pelvatix.citymall.bean.bill.BillLogBean;
import com.pelvatix.citymall.bean.bill.BillSealSignedReq;
import com.pelvatix.citymall.bean.bill.BillSealSignedResp;
import com.pelvatix.citymall.bean.bill.BillSealStatusReq;
import com.pelvatix.citymall.bean.bill.BillSealStatusResp;
import com.pelvatix.citymall.bean.bill.ExportResp;

import java.util.List;

import com.pelvatix.citymall.network.RetrofitClient;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * getBillLogs, saveBillRecord and saveBillExtra send a BaseMapReq, while the others send typed
 * BaseReq wrappers. getBillLogs returns a bare List of BillLogBean rather than a list response
 * bean. confirmBill, saveBillRecord and saveBillExtra return BaseResp<Object>, so their payload is
 * untyped.
 */
public interface BillApi {
    /**
     * Shared instance, built by RetrofitClient.createService on the first read of Instance. If
     * that build throws, BillApi cannot be initialised, and later accesses fail with
     * NoClassDefFoundError.
     */
    BillApi Instance = RetrofitClient.createService(BillApi.class);

    /**
     * 查询账单印章状态
     */
    @POST("/shopmall/post/req")
    @Headers("pv:101096")
    Observable<BaseResp<BillSealStatusResp>> getBillSealStatus(@Body BaseReq<BillSealStatusReq> body);

    /**
     * 查询账单日志列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103190")
    Observable<BaseResp<List<BillLogBean>>> getBillLogs(@Body BaseMapReq body);

    /**
     * 获取账单信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103061")
    Observable<BaseResp<BillInfoResp>> getBillInfo(@Body BaseReq<BillInfoReq> body);

    /**
     * 保存账单记录
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103188")
    Observable<BaseResp<Object>> saveBillRecord(@Body BaseMapReq body);

    /**
     * 确认签章
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103122")
    Observable<BaseResp<BillSealSignedResp>> signBillSeal(@Body BaseReq<BillSealSignedReq> body);

    /**
     * 导出账单
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103063")
    Observable<BaseResp<ExportResp>> exportBill(@Body BaseReq<BillExportReq> body);

    /**
     * 确认账单
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103062")
    Observable<BaseResp<Object>> confirmBill(@Body BaseReq<BillConfirmReq> body);

    /**
     * 提交账单补充信息
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103189")
    Observable<BaseResp<Object>> saveBillExtra(@Body BaseMapReq body);

    /**
     * 获取账单列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:103060")
    Observable<BaseResp<BillListResp>> getBillList(@Body BaseReq<BillListReq> body);

}

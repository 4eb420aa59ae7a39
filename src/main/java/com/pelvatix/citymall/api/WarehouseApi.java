/*
 * Declares the warehouse requests: opening warehouses; listing, detailing or removing their
 * configuration; rent payment status and settlement; delayed pick-up applications; groups and
 * shops; stock lists, queries, details, logs and alerts; business types; balance statistics;
 * exports; and the follow QR code. Every method POSTs to /shopmall/post/req, so only the pv header
 * and the body separate one operation from another. Each signature fixes whether the body is a
 * typed BaseReq wrapper or a BaseMapReq. Replies come back inside BaseResp as RxJava Observables,
 * some as a bare List.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.bill.ExportResp;
import com.pelvatix.citymall.bean.category.ProductListReq;
import com.pelvatix.citymall.bean.pricemanager.QuotationReq;
import com.pelvatix.citymall.bean.purchase.PurchaseExportResp;
import com.pelvatix.citymall.bean.warehousemanager.BusinessTypeBean;
import com.pelvatix.citymall.bean.warehousemanager.ExportFileReq;
import com.pelvatix.citymall.bean.warehousemanager.FollowQRResp;
import com.pelvatix.citymall.bean.warehousemanager.OutStockDetailListReq;
import com.pelvatix.citymall.bean.warehousemanager.OutStockDetailListResp;
import com.pelvatix.citymall.bean.warehousemanager.StockAlertSaveReq;
import com.pelvatix.citymall.bean.warehousemanager.StockLogcatReq;
import com.pelvatix.citymall.bean.warehousemanager.StockLogcatResp;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryBean;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryDetailResp;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryReq;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryResp;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseGroupBean;
import com.pelvatix.citymall.bean.warehousemanager.WareHouseShopBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehourseBalanceListResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehourseCategory;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseApplyReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseApplyResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseOpenReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseOpenResp;
import com.pelvatix.citymall.bean.warehousemanager.WarehousePayStatus;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseSearchReq;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseSettlementBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseSettlementReq;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * description:
 * 仓库管理相关API
 */
public interface WarehouseApi {
    /**
     * Shared proxy, built by RetrofitClient on the first initialisation of the interface. Several
     * request types are reused across operations, so changing one affects every method that sends
     * it: WarehouseApplyReq for submitting, getting, cancelling and deleting an apply;
     * WarehouseDetailReq for getWarehouseDetail and removeWarehouseDetail; WarehouseListReq for
     * getWarehouseList and getBusinessTypes; and StockQueryReq for getStockQueryList and
     * getStockQuery. WarehousePayStatus is both the body of updatePayStatus and the list element
     * that getWarehousePayStatuses returns. ExportResp is the reply of both exportWarehouseData
     * and exportFile, and getWarehouseGroupInfos decodes into the nested
     * WarehouseDetailResp.GroupInfoBean.
     */
    WarehouseApi service = RetrofitClient.createService(WarehouseApi.class);

    /**
     * 开通仓库
     *
     * @return warehouse
     */
    @Headers("pv:101100")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<WarehouseOpenResp>> openWarehouse(@Body BaseReq<WarehouseOpenReq> bodyReq);

    /**
     * 获取仓库列表
     *
     * @return warehouse
     */
    @Headers("pv:100138")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<WarehouseListResp>>> getWarehouseList(@Body BaseReq<WarehouseListReq> bodyReq);

    /**
     * 仓库详情
     *
     * @return warehouse
     */
    @Headers("pv:101044")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<WarehouseDetailResp>> getWarehouseDetail(@Body BaseReq<WarehouseDetailReq> bodyReq);

    /**
     * 修改已经支付的仓租
     *
     * @param bodyReq 请求参数
     * @return 修改结果
     */
    @Headers("pv:101101")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> updatePayStatus(@Body BaseReq<WarehousePayStatus> bodyReq);

    /**
     * 出库对账单明细
     *
     * @param bodyReq 请求参数
     * @return 出库对账单
     */
    @Headers("pv:111012")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<OutStockDetailListResp>> getOutStockDetails(@Body BaseReq<OutStockDetailListReq> bodyReq);

    /**
     * 增加延迟取菜
     *
     * @param bodyReq 入参
     * @return 结果
     */
    @Headers("pv:101047")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> submitWarehouseApply(@Body BaseReq<WarehouseApplyReq> bodyReq);

    /**
     * 延迟取菜记录列表
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:101045")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<WarehouseApplyResp>> getWarehouseApply(@Body BaseReq<WarehouseApplyReq> req);

    /**
     * 可延迟取菜商品列表
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:101050")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<WarehouseApplyResp>> searchWarehouseApply(@Body BaseReq<WarehouseSearchReq> req);

    /**
     * 撤消延迟取菜记录
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:101043")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> cancelWarehouseApply(@Body BaseReq<WarehouseApplyReq> req);

    /**
     * 删除申请延迟取列表
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:101042")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> deleteWarehouseApply(@Body BaseReq<WarehouseApplyReq> req);

    /**
     * 分组列表
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:101049")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<WareHouseGroupBean>>> getWareHouseGroups(@Body BaseMapReq req);

    /**
     * 仓库分组
     *
     * @param req 仓库ID
     * @return 结果
     */
    @Headers("pv:101068")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<WarehouseDetailResp.GroupInfoBean>>> getWarehouseGroupInfos(@Body BaseReq<QuotationReq> req);

    /**
     * 店铺列表
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:102061")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<WareHouseShopBean>> getWareHouseShop(@Body BaseMapReq req);

    /**
     * 仓库配置列表
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:101048")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> removeWarehouseDetail(@Body BaseReq<WarehouseDetailReq> req);

    /**
     * 仓租结算详情
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:102035")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<WarehouseSettlementBean>>> getWarehouseSettlements(@Body BaseReq<WarehouseSettlementReq> req);

    /**
     * 库存列表
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:100006")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<StockQueryBean>>> getStockQueryList(@Body BaseReq<StockQueryReq> req);

    /**
     * 库存导出
     *
     * @param req 入参
     * @return 路劲
     */
    @Headers("pv:100139")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<PurchaseExportResp>> exportPurchaseList(@Body BaseReq<ProductListReq> req);

    /**
     * 出入库流水
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:100125")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<StockLogcatResp>> getStockLogs(@Body BaseReq<StockLogcatReq> req);

    /**
     * 库存预警
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:100142")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> saveStockAlert(@Body BaseReq<StockAlertSaveReq> req);

    /**
     * 业态类型列表
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:100128")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<BusinessTypeBean>>> getBusinessTypes(@Body BaseReq<WarehouseListReq> req);

    /**
     * 库存查询
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:100126")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<StockQueryResp>> getStockQuery(@Body BaseReq<StockQueryReq> req);

    /**
     * 获取仓库余额统计列表
     *
     * @return warehourseBalanceList
     */
    @Headers("pv:111059")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<WarehourseBalanceListResp>> getWarehouseBalanceList(@Body BaseMapReq bodyReq);

    /**
     * 获取仓库余额统计类目列表
     *
     * @return warehourseBalanceList
     */
    @Headers("pv:111057")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<WarehourseCategory>> getWarehouseCategories(@Body BaseMapReq bodyReq);

    /**
     * 查询库存明细
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:100173")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<StockQueryDetailResp>> getStockQueryDetail(@Body BaseMapReq req);

    /**
     * 查询仓租单
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:101102")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<WarehousePayStatus>>> getWarehousePayStatuses(@Body BaseMapReq req);

    /**
     * 通过execlTemplate Type 导出对应类型列表
     *
     * @param req 入参
     * @return 地址
     */
    @Headers("pv:111037")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<ExportResp>> exportWarehouseData(@Body BaseMapReq req);

    /**
     * 导出文件
     *
     * @param req 入参
     * @return 结果
     */
    @Headers("pv:110027")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<ExportResp>> exportFile(@Body BaseReq<ExportFileReq> req);

    /**
     * 获取绑定关注公众号的二维码地址
     *
     * @param supplierId supplierId
     * @return 公众号的二维码地址
     */
    @Headers("pv:105010")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<FollowQRResp>> getFollowQr(@Body BaseMapReq supplierId);
}

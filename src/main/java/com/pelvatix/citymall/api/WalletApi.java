/*
 * Declares the wallet requests: transaction details and their export, card deals and the card
 * list, reading, summarising and updating wallet info, the OCR image lookup, binding and unbinding
 * bank cards, creating a settlement unit, withdrawal, recharge, the supplier phone, and the area
 * and bank pick lists. Every method POSTs to /shopmall/post/req, and the pv header value selects
 * the operation within the request. Each signature fixes whether the body is a typed BaseReq
 * wrapper or a BaseMapReq. Replies arrive inside BaseResp as RxJava Observables, with the area and
 * bank lists as a bare List.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.wallet.AreaBean;
import com.pelvatix.citymall.bean.wallet.AreaListReq;
import com.pelvatix.citymall.bean.wallet.BankListBean;
import com.pelvatix.citymall.bean.wallet.BankListReq;
import com.pelvatix.citymall.bean.wallet.DetailsExportReq;
import com.pelvatix.citymall.bean.wallet.DetailsExportResp;
import com.pelvatix.citymall.bean.wallet.DetailsListReq;
import com.pelvatix.citymall.bean.wallet.DetailsListResp;
import com.pelvatix.citymall.bean.wallet.OcrImageResp;
import com.pelvatix.citymall.bean.wallet.RechargeReq;
import com.pelvatix.citymall.bean.wallet.RechargeResp;
import com.pelvatix.citymall.bean.wallet.SupplyPhoneResp;
import com.pelvatix.citymall.bean.wallet.WalletCardDealListResp;
import com.pelvatix.citymall.bean.wallet.WalletCardListResp;
import com.pelvatix.citymall.bean.wallet.WalletInfo;
import com.pelvatix.citymall.bean.wallet.WithdrawReq;
import com.pelvatix.citymall.bean.wallet.WithdrawResp;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * WalletInfo is both the body that updateWalletInfo sends and the payload that getWalletInfo and
 * getWalletInfoSummary decode, so any change to it affects both sending and reading.
 * updateWalletInfo, bindBankCard, createSettleUnit and unbindWalletCard all return
 * BaseResp<Object>, which leaves their payload untyped.
 */
public interface WalletApi {

    /**
     * Created by RetrofitClient the first time the interface is initialised. Every later read of
     * WalletApi.service returns it unchanged.
     */
    WalletApi service = RetrofitClient.createService(WalletApi.class);

    /**
     * 查询明细列表
     *
     * @param walletDetialReq 请求参数
     * @return 明细列表返回值
     */
    @Headers("pv:103075")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<DetailsListResp>> getWalletDetails(@Body BaseReq<DetailsListReq> walletDetialReq);

    /**
     * 查询钱包明细-卡明细
     *
     * @param bodyReq 请求参数
     * @return 卡明细返回值
     */
    @Headers("pv:103166")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<WalletCardDealListResp>> getWalletCardDeals(@Body BaseMapReq bodyReq);

    /**
     * 获取供应商的联系电话信息
     *
     * @param bodyReq 请求参数
     * @return 供应商电话信息
     */
    @Headers("pv:101506")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<SupplyPhoneResp>> getSupplyPhone(@Body BaseMapReq bodyReq);

    /**
     * 获取钱包信息
     *
     * @param bodyReq 请求参数
     * @return 钱包信息
     */
    @Headers("pv:101062")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<WalletInfo>> getWalletInfo(@Body BaseMapReq bodyReq);

    /**
     * Sends a BaseMapReq body and decodes the reply as OcrImageResp. This interface does not fix
     * which keys the map must hold.
     */
    @Headers("pv:101131")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<OcrImageResp>> getOcrImage(@Body BaseMapReq bodyReq);

    /**
     * 添加钱包信息
     *
     * @param walletInfoReq 请求参数
     * @return 添加成功ok
     */
    @Headers("pv:101128")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> updateWalletInfo(@Body BaseReq<WalletInfo> walletInfoReq);

    /**
     * 获取钱包信息摘要
     *
     * @param bodyReq 请求参数
     * @return 钱包信息摘要
     */
    @Headers("pv:101130")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<WalletInfo>> getWalletInfoSummary(@Body BaseMapReq bodyReq);

    /**
     * 添加银行卡
     *
     * @param bodyReq 请求参数
     * @return 添加成功ok
     */
    @Headers("pv:101123")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> bindBankCard(@Body BaseMapReq bodyReq);

    /**
     * 新建结算单元
     *
     * @param withdrawReq 请求参数
     * @return 新建结算单元结果
     */
    @Headers("pv:101127")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> createSettleUnit(@Body BaseMapReq withdrawReq);

    /**
     * 提现
     *
     * @param withdrawReq 请求参数
     * @return 提现返回值
     */
    @Headers("pv:101058")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<WithdrawResp>> withdraw(@Body BaseReq<WithdrawReq> withdrawReq);

    /**
     * 查询钱包卡列表
     *
     * @param bodyReq 请求参数
     * @return 钱包卡列表返回值
     */
    @Headers("pv:101120")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<WalletCardListResp>> getWalletCards(@Body BaseMapReq bodyReq);

    /**
     * 解绑钱包银行卡
     *
     * @param bodyReq 请求参数
     * @return 解绑结果
     */
    @Headers("pv:101198")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<Object>> unbindWalletCard(@Body BaseMapReq bodyReq);

    /**
     * 充值
     *
     * @param rechargeReq 请求参数
     * @return 充值返回值
     */
    @Headers("pv:103076")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<RechargeResp>> recharge(@Body BaseReq<RechargeReq> rechargeReq);

    /**
     * 获取地区列表
     *
     * @return 地区列表
     */
    @Headers("pv:101057")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<AreaBean>>> getAreaList(@Body BaseReq<AreaListReq> bank);

    /**
     * 获取银行列表
     *
     * @return 银行列表
     */
    @Headers("pv:101059")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<List<BankListBean>>> getBankList(@Body BaseReq<BankListReq> bankListReq);

    /**
     * 导出明细
     *
     * @param detailsExportReq 请求参数
     * @return 导出返回信息
     */
    @Headers("pv:103142")
    @POST("/shopmall/post/req")
    io.reactivex.Observable<BaseResp<DetailsExportResp>> exportWalletDetails(@Body BaseReq<DetailsExportReq> detailsExportReq);
}

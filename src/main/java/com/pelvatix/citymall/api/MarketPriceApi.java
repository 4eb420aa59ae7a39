/*
 * Declares the market-price calls: national price rankings and rises, local price detail, the
 * market list, the kinds sold in a market and national product types. Every method posts a typed
 * BaseReq to one path, and only the pv header chooses the operation. listMarkets, listKinds and
 * listCountryProductTypes return plain lists, while the other three return single response
 * objects. Each method gives back an RxJava Observable over BaseResp, so callers subscribe to send
 * the request and then read the wrapped data.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.marketprice.CountryInCreaseReq;
import com.pelvatix.citymall.bean.marketprice.CountryInCreaseResp;
import com.pelvatix.citymall.bean.marketprice.CountryPriceRankReq;
import com.pelvatix.citymall.bean.marketprice.CountryPriceRankResp;
import com.pelvatix.citymall.bean.marketprice.CountryProductTypeBean;
import com.pelvatix.citymall.bean.marketprice.CountryProductTypeReq;
import com.pelvatix.citymall.bean.marketprice.KindBean;
import com.pelvatix.citymall.bean.marketprice.KindListReq;
import com.pelvatix.citymall.bean.marketprice.LocalPriceReq;
import com.pelvatix.citymall.bean.marketprice.LocalPriceResp;
import com.pelvatix.citymall.bean.marketprice.MarketsListBean;
import com.pelvatix.citymall.bean.marketprice.MarketsListReq;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The Headers and POST annotations may come in either order, since Retrofit reads both from the
 * method.
 */
public interface MarketPriceApi {
    /**
     * Interface fields are implicitly static final, so the proxy from RetrofitClient.createService
     * is built once and shared.
     */
    MarketPriceApi service = RetrofitClient.createService(MarketPriceApi.class);

    /**
     *  食材排行
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100097")
    io.reactivex.Observable<BaseResp<CountryPriceRankResp>> getCountryPriceRank(@Body BaseReq<CountryPriceRankReq> body);

    /**
     * 食材涨跌
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100098")
    io.reactivex.Observable<BaseResp<CountryInCreaseResp>> getCountryIncrease(@Body BaseReq<CountryInCreaseReq> body);

    /**
     * 行情详情
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100096")
    io.reactivex.Observable<BaseResp<LocalPriceResp>> getLocalPrice(@Body BaseReq<LocalPriceReq> body);

    /**
     * 获取市场列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100094")
    io.reactivex.Observable<BaseResp<List<MarketsListBean>>> listMarkets(@Body BaseReq<MarketsListReq> body);

    /**
     * 获取该市场的品种列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100095")
    io.reactivex.Observable<BaseResp<List<KindBean>>> listKinds(@Body BaseReq<KindListReq> body);

    /**
     * 全国行情品种
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100099")
    io.reactivex.Observable<BaseResp<List<CountryProductTypeBean>>> listCountryProductTypes(@Body BaseReq<CountryProductTypeReq> body);



}

/*
 * Declares the product catalogue calls as a Retrofit service: purchase templates, product detail,
 * list and search, favourites, and recipe detail. Each method POSTs a typed BaseReq body to
 * /shopmall/post/req, with the pv header selecting the operation, and returns an RxJava Observable
 * of BaseResp.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.BaseResp;
import com.pelvatix.citymall.bean.cart.ProductBean;
import com.pelvatix.citymall.bean.category.AddCollectProductReq;
import com.pelvatix.citymall.bean.category.AddPurchaseTemplateReq;
import com.pelvatix.citymall.bean.category.CancelCollectProductReq;
import com.pelvatix.citymall.bean.category.CookDetailReq;
import com.pelvatix.citymall.bean.category.CookDetailResp;
import com.pelvatix.citymall.bean.category.ProductListReq;
import com.pelvatix.citymall.bean.productDetail.ProductDetailReq;

import java.util.List;

import com.pelvatix.citymall.network.RetrofitClient;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * ProductBean, from the cart bean package, is the payload for detail, list and search alike, so
 * one model serves all three results. addPurchaseTemplate (100013) and updatePurchaseTemplate
 * (100014) both send AddPurchaseTemplateReq, and getProductList (100201) and getProductSearchList
 * (100141) both send ProductListReq. Each pair therefore differs only in pv, and a call to the
 * wrong one still compiles.
 */
public interface ProductApi {
    /**
     * Shared instance, implicitly static and final, built by RetrofitClient.createService on the
     * first read of Instance. No request is made until a returned Observable is subscribed.
     */
    ProductApi Instance = RetrofitClient.createService(ProductApi.class);

    /**
     * 添加采购模板
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100013")
    Observable<BaseResp<Object>> addPurchaseTemplate(@Body BaseReq<AddPurchaseTemplateReq> body);

    /**
     * 更新采购模板
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100014")
    Observable<BaseResp<Object>> updatePurchaseTemplate(@Body BaseReq<AddPurchaseTemplateReq> body);

    /**
     * 商品详情
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100005")
    Observable<BaseResp<ProductBean>> getProductDetail(@Body BaseReq<ProductDetailReq> body);

    /**
     * 获取商品列表
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100201")
    Observable<BaseResp<List<ProductBean>>> getProductList(@Body BaseReq<ProductListReq> body);

    /**
     * 搜索商品
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100141")
    Observable<BaseResp<List<ProductBean>>> getProductSearchList(@Body BaseReq<ProductListReq> body);

    /**
     * 收藏商品
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100111")
    Observable<BaseResp<Object>> addCollectProduct(@Body BaseReq<AddCollectProductReq> body);

    /**
     * 取消收藏商品
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100113")
    Observable<BaseResp<Object>> cancelCollectProduct(@Body BaseReq<CancelCollectProductReq> body);

    /**
     * 菜谱
     */
    @POST("/shopmall/post/req")
    @Headers("pv:100154")
    Observable<BaseResp<CookDetailResp>> getCookDetail(@Body BaseReq<CookDetailReq> body);
}

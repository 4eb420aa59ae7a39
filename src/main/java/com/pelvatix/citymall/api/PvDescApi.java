/*
 * Fetches a list of PvBean entries from a separate base URL, with no request body or pv header;
 * the Single emits once.
 */
package com.pelvatix.citymall.api;

import com.pelvatix.citymall.bean.PvBean;
import com.pelvatix.citymall.network.RetrofitClient;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.POST;

public interface PvDescApi {

    public static final PvDescApi api = RetrofitClient.createServiceWithUrl(PvDescApi.class, "https://mobile.shop.example");

    @POST("/pvDesc")
    Single<List<PvBean>> getPvDescList();
}

/*
 * Wraps the aptitude requests so screens pass plain IDs and an ActivityObserver. Each method
 * builds a key-value BaseMapReq, applies the RxSchedulers transformer tied to the observer, binds
 * the stream to the observer's lifecycle owner through AutoDispose, and subscribes, which is when
 * the request is sent.
 */
package com.pelvatix.citymall.api2;

import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.SingleListResp;
import com.pelvatix.citymall.bean.supplier.AptitudeBean;
import com.pelvatix.citymall.bean.supplier.AptitudeInfoResp;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.AptitudeApi;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

public class AptitudeService {

    /**
     * AutoDispose disposes the subscription when the owner's lifecycle reaches its matching end
     * event, so the observer gets no callbacks after that.
     */
    public static void getProductAptitudes(String groupId, String productId, ActivityObserver<SingleListResp<AptitudeBean>> observer) {
        AptitudeApi.Instance.getAptitudeList(
                BaseMapReq.newBuilder()
                        .put("productID", productId)
                        .put("groupID", groupId)
                        .create()
        )
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }

    /**
     * Unlike getProductAptitudes, this request carries only the groupID key.
     */
    public static void getAptitudeInfo(String groupId, ActivityObserver<AptitudeInfoResp> observer) {
        AptitudeApi.Instance.getAptitudeInfo(
                BaseMapReq.newBuilder()
                        .put("groupID", groupId)
                        .create()
        )
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }
}

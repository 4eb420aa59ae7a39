/*
 * Starts a messaging session with one purchaser user by building a StartIMReq, wrapping it in
 * BaseReq and subscribing the observer under the lifecycle-bound RxSchedulers chain.
 */
package com.pelvatix.citymall.api2;

import com.pelvatix.citymall.bean.BaseReq;
import com.pelvatix.citymall.bean.message.StartIMReq;
import com.pelvatix.citymall.bean.message.UserMessageBean;
import com.pelvatix.citymall.network.ActivityObserver;
import com.pelvatix.citymall.network.RxSchedulers;
import com.pelvatix.citymall.api.UserMessageApi;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;

public class MessageService {

    public static void startIM(String purchaserUserID, ActivityObserver<UserMessageBean> observer) {
        StartIMReq req = new StartIMReq();
        req.setReceiver(purchaserUserID);
        // The receive, service, source and topic type codes are fixed strings, so only the
        // receiver ID changes between calls.
        req.setReceiveType("2");
        req.setServiceType("0");
        req.setSource("1");
        req.setTopicType("1");

        UserMessageApi.service.startIm(new BaseReq<>(req))
                .compose(RxSchedulers.applyWithLoading(observer))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(observer.getOwner())))
                .subscribe(observer);
    }
}

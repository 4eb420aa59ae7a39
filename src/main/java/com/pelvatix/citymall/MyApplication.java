/*
 * Runs once per process and builds the objects the rest of the app reads: a static instance for
 * getInstance, the shared IWXAPI that the WeChat callback pages use, and the activity tracker
 * behind getReturnTarget. The order in onCreate matters: instance and AppHolder come first so
 * later setup can reach them, and route groups are registered before ARouter.init.
 */
package com.pelvatix.citymall;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.hll_mall_app.R;
import com.iflytek.cloud.SpeechUtility;
import com.pelvatix.citymall.app.submit.ReturnTarget;
import com.pelvatix.citymall.app.submit.ReturnTargetProvider;
import com.pelvatix.citymall.cache.DaoSessionManager;
import com.pelvatix.citymall.receiver.ActivityLifecycleTracker;
import com.pelvatix.citymall.receiver.NotificationMessageReceiver;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import base.lib.core.utils.LogUtils;
import lib.common.base.AppHolder;

/**
 * Sets up what the screens take for granted: the utility library's context, the greenDAO cache,
 * the route table, the activity tracker, the WeChat api, push, Bugly and speech.
 * Countly stays uninitialised: its server is not part of this source, and PageTracker sends
 * nothing while it is (isInitialized). So the pv names that only label its events
 * (PageTracker.fetchPvList, from a host of their own) are not fetched either.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private ActivityLifecycleTracker tracker;
    private IWXAPI wxApi;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so getInstance already answers for code reached from the steps
        // below.
        instance = this;
        AppHolder.init(this);
        DaoSessionManager.setApplication(this);

        registerRoutes();
        ARouter.init(this);

        // Registered as a lifecycle callback, so the tracker sees every activity created from here
        // on.
        tracker = new ActivityLifecycleTracker(null);
        registerActivityLifecycleCallbacks(tracker);

        String wxAppId = getString(R.string.WX_APP_ID);
        // The true argument asks the SDK to check signatures; registerApp must run before any
        // login or payment request uses this id.
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        wxApi.registerApp(wxAppId);

        // Registration is asynchronous; its outcome is only logged, and start-up continues either
        // way.
        PushServiceFactory.init(this);
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.log("PUSH", "register success: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.log("PUSH", "register failed: " + errorCode + " " + errorMessage);
            }
        });
        NotificationMessageReceiver.createChannel(this);

        // Upgrades are checked when the user asks (SettingActivity), not at start-up.
        Beta.autoCheckUpgrade = false;
        Bugly.init(this, getString(R.string.BUGLY_APP_ID), false, new BuglyStrategy().setUploadProcess(false));

        // The speech SDK takes its app id inside an "appid=" parameter string.
        SpeechUtility.createUtility(this, "appid=" + getString(R.string.IFLYTEK_APP_ID));
    }

    /**
     * ARouter finds its index classes by scanning the APK's dex files, which finds none when the
     * app is not run from an APK (Robolectric). So the route groups are handed over here, before
     * init: init then finds the library's interceptor service. The interceptor group goes in
     * through LogisticsCenter.register, the hook the arouter-register plugin uses.
     */
    private static void registerRoutes() {
        // The root classes fill this map from group name to group class. The library's root is
        // loaded first and the app's second, so an app group with the same name replaces the
        // library's entry.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$arouterapi().loadInto(groups);
        new ARouter$$Root$$app().loadInto(groups);
        try {
            for (Map.Entry<String, Class<? extends IRouteGroup>> e : groups.entrySet()) {
                // Each group class is built through its public no-argument constructor and handed
                // over as a live instance.
                LogisticsCenter.addRouteGroupDynamic(e.getKey(), e.getValue().getConstructor().newInstance());
            }
            // register is not public, so it is reached through getDeclaredMethod and
            // setAccessible; it takes the interceptor index's class name.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, ARouter$$Interceptors$$app.class.getName());
        } catch (ReflectiveOperationException e) {
            // A missing class, constructor or method stops start-up here instead of leaving routes
            // half registered.
            throw new IllegalStateException(e);
        }
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * The return target of the newest open screen that offers one, or null.
     */
    public ReturnTarget getReturnTarget() {
        // A null provider and a provider without a target both give null.
        ReturnTargetProvider provider = tracker.getTopActivity();
        return provider == null ? null : provider.getReturnTarget();
    }
}

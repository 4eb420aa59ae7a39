/*
 * Receives push callbacks from the Alibaba cloud push SDK. An arriving notification updates the
 * launcher badge from its extras. An opened notification has its extra JSON parsed into a Page,
 * whose page code picks the screen that ARouter opens. createChannel registers the default
 * notification channel on Android 8 and later, and handlePage is static so other code can route a
 * Page the same way.
 */
package com.pelvatix.citymall.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.hll_mall_app.R;
import com.pelvatix.citymall.bean.notification.Page;
import com.pelvatix.citymall.common.JsonUtils;
import com.pelvatix.citymall.utils.router.LoginInterceptor;
import com.pelvatix.citymall.utils.router.RouterUtils;

import java.util.Map;

import lib.common.base.utils.CollectionUtils;
import base.lib.core.utils.LogUtils;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationMessageReceiver extends MessageReceiver {

    /**
     * A string switch throws NullPointerException for a null page code; unknown codes fall back to
     * the home screen.
     */
    public static void handlePage(Page page) {
        switch (page.getPageCode()) {
            case "orderList":
                // 订单列表
                navigateToOrder(page);
                break;
            case "discountList":
                // 优惠券
                navigateToDiscount();
                break;
            default:
                // 首页
                navigateToHome();
                break;
        }
    }

    /**
     * 创建NotificationChannel，API26+需要
     */
    public static void createChannel(Context context) {

        // Without the service there is nowhere to register the channel, so the method returns
        // silently.
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later, notifications show only under a registered channel; this
            // creates the one with id "default".
            String id = "default";
            CharSequence name = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // Configure the notification channel.
            mChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.setLightColor(Color.BLUE);
            // Private visibility hides the notification content on a secure lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }

    }

    private static void navigateToDiscount() {
        RouterUtils.navigate("/activity/discount/unused");
    }

    private static void navigateToHome() {
        ARouter.getInstance().build("/activity/home/main").navigation();
    }

    private static void navigateToOrder(Page page) {

        // Empty page data carries no status, so the click opens nothing.
        if (TextUtils.isEmpty(page.getPageData())) {
            return;
        }

        try {
            JSONObject o = new JSONObject(page.getPageData());
            // A missing or non-integer status throws JSONException, which is caught below, and
            // nothing opens.
            int status = o.getInt("status");
            // In the foreground the order screen opens directly with the status as its "object"
            // extra. The new-task flag allows starting from a non-activity context, and clear-top
            // with single-top reuses an existing order screen. LoginInterceptor is passed as the
            // route's provider.
            if (ActivityLifecycleTracker.isForeground()) {
                ARouter.getInstance().build("/activity/order/main")
                        .withInt("object", status)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .setProvider(new LoginInterceptor())
                        .navigation();
            } else {
                // When the app is in the background, the whole page is passed to the home route as
                // a parcelable instead.
                RouterUtils.navigateWithParcelable("/activity/home/main", page);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String>
            extraMap) {
        LogUtils.log("PUSH", "Receive notification, title: " + title + ", summary: " + summary
                + ", extraMap: " +
                extraMap);
        // 设置角标
        String badge = extraMap.get("badge");
        // A missing or empty badge entry counts as zero, which clears the launcher badge.
        ShortcutBadger.applyCount(context, CollectionUtils.parseInt(TextUtils.isEmpty(badge) ? "0" : badge));
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String
            summary, String extraMap) {
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
    }

    /**
     * 处理通知点击事件
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary,
                                     String extraMap) {
        LogUtils.log("notification", title);
        LogUtils.log("notification", summary);
        LogUtils.log("notification", extraMap);

        // Empty extras carry no page, and a null parse result is skipped below.
        if (TextUtils.isEmpty(extraMap)) {
            return;
        }

        Page page = JsonUtils.fromJson(extraMap, Page.class);
        if (page != null) {
            handlePage(page);
        }
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity,
                                               String openUrl) {
    }
}

package com.pelvatix.citymall.common;

import com.pelvatix.citymall.api.MessageApi;
import com.pelvatix.citymall.bean.BaseMapReq;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.bean.main.UnReadBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.network.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

/**
 * Keeps the unread message count: the main screen's tabs show it and the launcher icon carries it
 * as its badge when the app goes to the background.
 */
public class SettingsManager {

    private static final SettingsManager INSTANCE = new SettingsManager();

    private int unreadCount;
    private Disposable request;

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Asks the server for the unread count of the logged-in user. The main screen calls this in
     * onStart and stop in onStop.
     */
    public void start() {
        stop();
        if (!UserSession.isLoggedIn()) {
            // a guest has no messages: the tabs drop the last user's count
            setUnreadCount(0);
            return;
        }
        UserBean user = CacheStore.getCurrentUser();
        request = MessageApi.service.getUnreadCount(BaseMapReq.newBuilder()
                .put("groupID", user.getPurchaserID())
                .put("employeeID", user.getPurchaserUserID())
                .create())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(data -> setUnreadCount(data.getUnreadNum()), error -> {
                    // the count stays as it was until the next start
                });
    }

    public void stop() {
        if (request != null) {
            request.dispose();
            request = null;
        }
    }

    /** Stores the count and tells the tabs (MainActivity receives UnReadBean). */
    public void setUnreadCount(int count) {
        setValue(count);
        UnReadBean bean = new UnReadBean();
        bean.setUnreadNum(count);
        EventBus.getDefault().post(bean);
    }

    /** Stores the count only; logout clears it this way. */
    public void setValue(int count) {
        unreadCount = count;
    }

    public int getBadgeCount() {
        return unreadCount;
    }
}

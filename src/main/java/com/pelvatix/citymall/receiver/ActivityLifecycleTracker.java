/*
 * Tracks app visibility from activity start and stop callbacks and keeps a list of live activities
 * that implement ReturnTargetProvider. When the started count reaches zero, the app is marked as
 * in background and the launcher badge is refreshed from SettingsManager. The next start clears
 * the flag and notifies the listener. The flag is static so isForeground works without the
 * instance, while the count and the list belong to the instance registered with the Application.
 */
package com.pelvatix.citymall.receiver;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pelvatix.citymall.app.submit.ReturnTargetProvider;
import com.pelvatix.citymall.common.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 检测应用当前是否在前台或者后台
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundListener {

        void onForeground();
    }

    /**
     * Starts false, so the app counts as foreground before any activity runs, and the first launch
     * fires no onForeground.
     */
    private static boolean inBackground;

    private int startedCount;
    private ForegroundListener listener;

    /**
     * Ordered by creation; a destroyed entry is removed wherever it sits.
     */
    private List<ReturnTargetProvider> activities;

    public ActivityLifecycleTracker(ForegroundListener listener) {
        this.listener = listener;
        activities = new ArrayList<>();
    }

    public static boolean isForeground() {
        return !inBackground;
    }

    /**
     * Returns the most recently created live provider, or null when none exists.
     */
    public ReturnTargetProvider getTopActivity() {
        ReturnTargetProvider activity = null;
        if (activities.size() > 0) {
            activity = activities.get(activities.size() - 1);
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof ReturnTargetProvider) {
            activities.add((ReturnTargetProvider) activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof ReturnTargetProvider) {
            activities.remove(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Starting any activity while flagged as in background counts as returning to the
        // foreground.
        startedCount++;
        if (inBackground) {
            inBackground = false;
            if (listener != null) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Example: A starts (1), B starts (2), A stops (1), B stops (0), and only then is the app
        // marked as in background.
        if (startedCount == 0) {
            inBackground = true;
            ShortcutBadger.applyCount(activity, SettingsManager.getInstance().getBadgeCount());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

}

/*
 * Tracks live activities as an application lifecycle callback. Each created activity is appended
 * to one shared list and each destroyed one is removed, so the list holds the newest activity at
 * its end. contains scans that list from the end, past the given number of top entries, for a
 * matching simple class name. Only the create and destroy events change the list; the other
 * callbacks do nothing.
 */
package lib.common.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive now, oldest first. Registered by AppHolder.init.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Whether an activity with this simple class name is on the stack below the top skipTop
     * activities; contains(name, 1) leaves out the screen on top.
     */
    public static boolean contains(String simpleName, int skipTop) {
        List<Activity> list = INSTANCE.activities;
        // With three activities and skipTop 1, i starts at 1 and checks indices 1 and 0. A skipTop
        // equal to or above the size gives a negative start, and the result is false.
        for (int i = list.size() - 1 - skipTop; i >= 0; i--) {
            if (list.get(i).getClass().getSimpleName().equals(simpleName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

/*
 * Keeps the application as a static context and registers ActivityStack's instance for activity
 * lifecycle callbacks.
 */
package lib.common.base;

import android.app.Application;
import android.content.Context;

import lib.common.core.ActivityStack;

/**
 * Holds the application context for the utility classes. The Application calls init once in
 * onCreate.
 */
public class AppHolder {

    /**
     * Null until init runs.
     */
    public static Context context;

    public static void init(Application application) {
        context = application;
        application.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
    }
}

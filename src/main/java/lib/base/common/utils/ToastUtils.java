/*
 * Shows a short toast through the application context. It shows directly when called on the main
 * thread and posts to the main looper from any other thread.
 */
package lib.base.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import lib.common.base.AppHolder;

/**
 * Short toasts. Callable from any thread (route interceptors run off the main thread); the toast
 * is shown on the main thread.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        // Taken once, so the posted toast holds the application context rather than the caller's.
        final Context app = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(String message) {
        // Uses AppHolder's context, so AppHolder.init must have run first; before that the context
        // is null and this throws NullPointerException.
        show(AppHolder.context, message);
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }
}

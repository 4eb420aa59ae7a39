/*
 * Writes debug-level log entries under a tag; log first renders any object as text.
 */
package base.lib.core.utils;

import android.util.Log;

public class LogUtils {

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}

/*
 * Reads and writes string settings in one private SharedPreferences file, opened through
 * AppHolder.context on every call, so that context must be set before first use. Writes use apply,
 * which updates memory at once and disk later; put simply calls putString.
 */
package lib.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import lib.common.base.AppHolder;

/**
 * The app's own settings (access token, WeChat union id, bound third accounts) in one
 * SharedPreferences file.
 */
public class PrefsUtil {

    private static final String FILE = "citymall_prefs";

    private static SharedPreferences prefs() {
        return AppHolder.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }
}

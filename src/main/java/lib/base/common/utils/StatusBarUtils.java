/*
 * Passes the status bar height lookup straight to DensityUtils.
 */
package lib.base.common.utils;

import android.content.Context;

import com.pelvatix.citymall.common.DensityUtils;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        return DensityUtils.getStatusBarHeight(context);
    }
}

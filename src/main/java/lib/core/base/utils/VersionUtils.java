/*
 * Supplies the client version attached to requests, read as the version name from AppUtils.
 */
package lib.core.base.utils;

import android.content.Context;

import lib.common.base.utils.AppUtils;

public class VersionUtils {

    /** The client version sent with each request: the app's version name. */
    public static String getVersion(Context context) {
        return AppUtils.getVersionName(context);
    }
}

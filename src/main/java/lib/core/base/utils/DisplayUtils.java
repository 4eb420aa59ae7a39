/*
 * Converts dp to pixels under two method names, both of which forward the same context and value
 * to DensityUtils.dp2px.
 */
package lib.core.base.utils;

import android.content.Context;

import com.pelvatix.citymall.common.DensityUtils;

public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}

/*
 * Forwards hiding the keyboard for a view to DensityUtils.hideKeyboard.
 */
package lib.core.base.util;

import android.view.View;

import com.pelvatix.citymall.common.DensityUtils;

public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        DensityUtils.hideKeyboard(view);
    }
}

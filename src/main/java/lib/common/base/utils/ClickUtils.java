/*
 * Hides the soft keyboard for a view through DensityUtils.
 */
package lib.common.base.utils;

import android.view.View;

import com.pelvatix.citymall.common.DensityUtils;

public class ClickUtils {

    /** Run first in a form's click handler: closes the soft keyboard before a picker opens. */
    public static void onClick(View view) {
        DensityUtils.hideSoftInput(view);
    }
}

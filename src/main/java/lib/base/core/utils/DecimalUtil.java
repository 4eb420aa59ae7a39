/*
 * Formats a price with two decimals by handing it to CollectionUtils.formatPrice.
 */
package lib.base.core.utils;

import lib.common.base.utils.CollectionUtils;

public class DecimalUtil {

    public static String formatPrice(double value) {
        return CollectionUtils.formatPrice(value);
    }
}

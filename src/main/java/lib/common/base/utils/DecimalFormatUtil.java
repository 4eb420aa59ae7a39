/*
 * Static forwards with no logic of their own: price formatting, number formatting and the span
 * that styles text from a separator onward are all computed by CollectionUtils.
 */
package lib.common.base.utils;

import android.text.SpannableString;

public class DecimalFormatUtil {

    public static String formatPrice(double value) {
        return CollectionUtils.formatPrice(value);
    }

    public static String formatNumber(double value) {
        return CollectionUtils.formatNumber(value);
    }

    /** The text from the separator on is drawn smaller, e.g. the "/箱" after a price. */
    public static SpannableString formatWithSeparator(String text, String separator) {
        return CollectionUtils.styleFrom(text, separator);
    }
}

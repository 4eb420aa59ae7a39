package lib.common.base.utils;

import android.content.ContentResolver;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Collections, null checks, numbers and money: BigDecimal arithmetic, number texts and input
 * checks.
 */
public class CollectionUtils {

    /** Digits of a division whose scale the caller does not give. */
    private static final int DIVIDE_SCALE = 10;

    /**
     * Exactly eleven digits with the first being 1; spaces, dashes or a leading + fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /** Money as it is typed: no leading zeros, at most two decimals, "12." allowed. */
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");
    /**
     * Like MONEY, but leading zeros pass, e.g. "007.5".
     */
    private static final Pattern DECIMAL = Pattern.compile("^\\d+(\\.\\d{0,2})?$");
    /**
     * Digits only, at least one, with no sign or point.
     */
    private static final Pattern INTEGER = Pattern.compile("^\\d+$");
    /**
     * At least one digit must follow a point, so "12." fails here though MONEY accepts it.
     */
    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d+)?$");

    // ---------------------------------------------------------------- collections and nulls

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            // Thrown without a message.
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T requireNonNull(T reference) {
        return checkNotNull(reference);
    }

    public static <T> List<T> copyList(List<T> list) {
        // Always a new list, empty for null, so changes to it never reach the caller's list.
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }

    public static <T> List<T> toMutableList(List<T> list) {
        return copyList(list);
    }

    public static String join(List<String> list, String separator) {
        // Null gives ""; otherwise each element's toString is joined with the separator.
        return list == null ? "" : TextUtils.join(separator, list);
    }

    /** Length of the text, 0 for null. */
    public static int size(CharSequence text) {
        return text == null ? 0 : text.length();
    }

    // ---------------------------------------------------------------- parsing

    public static int toInt(String text) {
        try {
            // Trimmed first, so " 12 " gives 12. "12.5", letters or a value past the int range
            // throw NumberFormatException and give 0.
            return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseInt(String text) {
        return toInt(text);
    }

    public static int count(String text) {
        return toInt(text);
    }

    public static long parseNumber(String text) {
        try {
            // Same rules, with the long range.
            return TextUtils.isEmpty(text) ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long parseId(String text) {
        return parseNumber(text);
    }

    public static double toDouble(String text) {
        try {
            // Double.parseDouble also accepts forms such as "1e3" and "NaN", which come back as
            // those values rather than 0.
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseDouble(String text) {
        return toDouble(text);
    }

    public static double toNumber(String text) {
        return toDouble(text);
    }

    public static double parseAmount(String text) {
        return toDouble(text);
    }

    // ---------------------------------------------------------------- arithmetic

    /** Sum of the values, exact in decimal. */
    public static BigDecimal add(double... values) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1 and 0.2 sum
        // to exactly 0.3; no values at all give zero.
        BigDecimal sum = BigDecimal.ZERO;
        for (double value : values) {
            sum = sum.add(BigDecimal.valueOf(value));
        }
        return sum;
    }

    public static BigDecimal subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b));
    }

    public static BigDecimal multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b));
    }

    public static BigDecimal multiply(double a, double b, int scale) {
        return multiply(a, b).setScale(scale, RoundingMode.HALF_UP);
    }

    public static BigDecimal multiply(String a, String b) {
        // Exact decimal texts; null throws NullPointerException and non-numeric text throws
        // NumberFormatException.
        return new BigDecimal(a).multiply(new BigDecimal(b));
    }

    public static BigDecimal mul(double a, double b) {
        return multiply(a, b);
    }

    public static BigDecimal divide(double a, double b) {
        return divide(a, b, DIVIDE_SCALE);
    }

    public static BigDecimal divide(double a, double b, int scale) {
        // A zero divisor throws ArithmeticException; 1 / 3 gives 0.3333333333 with the default ten
        // digits.
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP);
    }

    public static double round(double value, int scale) {
        // Rounds the decimal text, not the binary value, so 2.675 gives 2.68. NaN or infinity
        // throw NumberFormatException in BigDecimal.valueOf.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static boolean isZero(double value) {
        // signum ignores scale and the sign of zero, so 0.0 and -0.0 both count as zero.
        return BigDecimal.valueOf(value).signum() == 0;
    }

    /** A count of zero or less (or not a number) is no count. */
    public static boolean isInvalidCount(double count) {
        return Double.isNaN(count) || count <= 0;
    }

    // ---------------------------------------------------------------- number texts

    /** Two decimals always, e.g. 12.5 gives "12.50". */
    public static String formatPrice(double value) {
        // Works on the decimal text, so 1.005 gives "1.01"; toPlainString keeps large values out
        // of exponent form.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A price the server sends as text. */
    public static String formatPrice(String value) {
        // Text that does not parse gives "0.00".
        return formatPrice(toDouble(value));
    }

    public static String formatMoney(double value) {
        return formatPrice(value);
    }

    /** Money the server sends as text, as a number rounded to cents. */
    public static double formatMoney(String value) {
        // Unlike the double version, this returns a number, e.g. "12.345" gives 12.35.
        return round(toDouble(value), 2);
    }

    public static String formatAmount(double value) {
        return formatPrice(value);
    }

    public static String toAmount(double value) {
        return formatPrice(value);
    }

    /** At most two decimals and no trailing zeros, e.g. 3.0 gives "3" and 2.50 gives "2.5". */
    public static String formatNumber(double value) {
        // Rounding happens before trailing zeros go, so 2.499 becomes 2.50 and then "2.5".
        BigDecimal number = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP);
        // Any value rounding to zero, such as -0.004, gives plain "0" here.
        if (number.signum() == 0) {
            return "0";
        }
        // toPlainString keeps 100 as "100" where stripTrailingZeros alone would print 1E+2.
        return number.stripTrailingZeros().toPlainString();
    }

    public static String formatNumber(String value) {
        return formatNumber(toDouble(value));
    }

    public static String formatNum(double value) {
        return formatNumber(value);
    }

    public static String formatCount(double value) {
        return formatNumber(value);
    }

    public static String formatDecimal(double value) {
        return formatNumber(value);
    }

    /** The text from the separator on is drawn smaller, e.g. the "(含押金…)" after a total. */
    public static SpannableString styleFrom(String text, String separator) {
        SpannableString span = new SpannableString(text);
        // Only the first occurrence starts the smaller part; without one, the text keeps one size.
        int index = text.indexOf(separator);
        if (index >= 0) {
            // The tail is drawn at 0.8 of the surrounding size.
            span.setSpan(new RelativeSizeSpan(0.8f), index, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static SpannableString createPriceSpan(String text, String separator) {
        return styleFrom(text, separator);
    }

    // ---------------------------------------------------------------- input checks

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return isMobile(text);
    }

    public static boolean isValidPhone(String text) {
        return isMobile(text);
    }

    public static boolean isMoneyFormat(String text) {
        // E.g. "0", "0.5" and "12." pass; "012", "1.234" and "-1" fail.
        return text != null && MONEY.matcher(text).matches();
    }

    public static boolean isValidPrice(String text) {
        return isMoneyFormat(text);
    }

    public static boolean isValidDecimal(String text) {
        return text != null && DECIMAL.matcher(text).matches();
    }

    public static boolean isValidNumber(String text) {
        return isValidDecimal(text);
    }

    public static boolean isValidInteger(String text) {
        return text != null && INTEGER.matcher(text).matches();
    }

    /** Plain decimal digits: no sign, exponent, NaN or infinity. */
    public static boolean isLegalNumber(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }

    public static boolean isLocationEnabled(ContentResolver resolver) {
        int mode = Settings.Secure.getInt(resolver, Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF);
        // A missing setting reads as off, so location counts as disabled.
        return mode != Settings.Secure.LOCATION_MODE_OFF;
    }
}

/*
 * Converts between Date and date texts with SimpleDateFormat in the default locale, picking the
 * server pattern by text length. Day arithmetic is done with java.util.Calendar. Null or
 * unparseable input never throws: parsing gives null, formatting gives "", and the text-to-text
 * methods hand back the input.
 */
package lib.common.base.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts. The server writes times as digits: yyyyMMdd, yyyyMMddHHmm or yyyyMMddHHmmss.
 * Months given as int are one-based.
 */
public class DateUtils {

    private static final String SERVER_TIME = "yyyyMMddHHmmss";
    private static final String SHOWN_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter per call, so no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, and parse reads from the start without
            // requiring the whole text. So out-of-range fields roll over and trailing characters
            // are ignored.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /** A time as the lists show it (yyyy-MM-dd HH:mm:ss), else a server time of digits. */
    public static Date parseDate(String text) {
        // Length 19 selects the shown pattern; any other length goes to the digit forms, so null
        // gives null.
        return text != null && text.length() == SHOWN_TIME.length() ? parse(text, SHOWN_TIME) : toDate(text);
    }

    /** A server time of 8, 12 or 14 digits as a date, null for anything else. */
    public static Date toDate(String text) {
        if (text == null) {
            return null;
        }
        // The length alone picks the pattern; a 12-digit time gets seconds of 0.
        switch (text.length()) {
            case 8:
                return parse(text, "yyyyMMdd");
            case 12:
                return parse(text, "yyyyMMddHHmm");
            case 14:
                return parse(text, SERVER_TIME);
            default:
                return null;
        }
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /** Today's bill date as the server writes it. */
    public static String formatDate(Date date) {
        // Formats whatever date is passed, not only today's; null gives "".
        return format(date, "yyyyMMdd");
    }

    /** Rewrites a time text from one pattern to another; text that does not parse stays as is. */
    public static String convertFormat(String text, String fromPattern, String toPattern) {
        Date date = parse(text, fromPattern);
        if (date == null) {
            // Null text comes back as "" rather than null.
            return text == null ? "" : text;
        }
        return format(date, toPattern);
    }

    public static String formatDate(String text, String fromPattern, String toPattern) {
        return convertFormat(text, fromPattern, toPattern);
    }

    /** A server time shown as yyyy-MM-dd HH:mm:ss; text that does not parse stays as is. */
    public static String formatTime(String text) {
        Date date = toDate(text);
        if (date == null) {
            return text == null ? "" : text;
        }
        return format(date, SHOWN_TIME);
    }

    public static String formatDateTime(String text) {
        return formatTime(text);
    }

    /** A date as a request parameter, yyyyMMdd. */
    public static String formatParam(Date date) {
        return format(date, "yyyyMMdd");
    }

    /** A date as the wallet requests take it, yyyy-MM-dd. */
    public static String formatRequestTime(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /** The date the given number of days before. */
    public static Date offsetDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Days are subtracted, so 7 moves a week back and -7 a week forward; Calendar carries over
        // month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }

    public static Date offset(Date date, int days) {
        return offsetDays(date, days);
    }

    /** 00:00:00.000 of the day. */
    public static Date startOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** 23:59:59.999 of the day. */
    public static Date endOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        // Next midnight minus one millisecond, so month and year ends need no special case.
        calendar.setTime(startOf(date));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    /** Midnight of the given day; month is one-based. */
    public static Calendar getCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time that getInstance filled in, so hour, minute, second and
        // millisecond are all 0.
        calendar.clear();
        // Calendar months count from 0, so month 3 goes in as 2.
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public static Calendar createCalendar(int year, int month, int day) {
        return getCalendar(year, month, day);
    }

    /** Days in the month; month is one-based. */
    public static int getDaysOfMonth(int year, int month) {
        // Actual length of that month, e.g. February gives 28 or 29 depending on the year.
        return getCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}

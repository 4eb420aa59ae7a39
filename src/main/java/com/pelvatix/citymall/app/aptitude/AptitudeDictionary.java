/*
 * Each name table is a plain array whose slot 0 is empty, so a code indexes it directly. The
 * certification list is shared as one fixed instance.
 */
package com.pelvatix.citymall.app.aptitude;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Names of the codes a supplier's aptitude info is given in. An unknown code gives "".
 */
public final class AptitudeDictionary {

    /**
     * Indexed by code; code 6 (账期结算) is the one that comes with a payment cycle.
     */
    private static final String[] PAY_METHODS = {"", "现金", "银行转账", "支票", "微信", "支付宝", "账期结算"};

    private static final String[] STANDARDS = {"", "国家标准", "行业标准", "地方标准", "企业标准"};

    /**
     * Wrapped unmodifiable, so callers sharing the returned list get an exception if they try to
     * change it.
     */
    private static final List<String> CERTIFICATIONS = Collections.unmodifiableList(Arrays.asList(
            "ISO9001", "ISO22000", "HACCP", "绿色食品", "有机产品", "无公害农产品"));

    private AptitudeDictionary() {
    }

    public static String getPayMethodName(int method) {
        // Both bounds are checked, so 0, negatives and codes past the table, such as 7, return ""
        // instead of throwing.
        return method > 0 && method < PAY_METHODS.length ? PAY_METHODS[method] : "";
    }

    public static String getStandardName(int standard) {
        return standard > 0 && standard < STANDARDS.length ? STANDARDS[standard] : "";
    }

    /**
     * The certifications that have a name of their own; any other one is shown as "其他".
     */
    public static List<String> getCertifications() {
        return CERTIFICATIONS;
    }
}

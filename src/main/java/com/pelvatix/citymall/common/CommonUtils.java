/*
 * Thin static forwards to CollectionUtils and PhoneUtils with no logic of their own; formatMobile
 * makes the same call as DensityUtils.formatMobile.
 */
package com.pelvatix.citymall.common;

import java.util.Collection;

import lib.common.base.utils.CollectionUtils;

public class CommonUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return CollectionUtils.isEmpty(collection);
    }

    public static <T> T checkNotNull(T reference) {
        return CollectionUtils.checkNotNull(reference);
    }

    public static String formatMobile(String mobile) {
        return PhoneUtils.formatPhone(mobile);
    }
}

/*
 * A single static helper that reads numeric flags arriving as strings through
 * CollectionUtils.toInt.
 */
package com.base.lib.utils;

import lib.common.base.utils.CollectionUtils;

public class ConvertUtils {

    /** A flag sent as text, such as the certification state, as a number; 0 when empty. */
    public static int convert(String text) {
        return CollectionUtils.toInt(text);
    }
}

package com.pelvatix.citymall.utils;

import com.pelvatix.citymall.common.PhoneUtils;

/**
 * Opens the dialer with the number filled in ({@link PhoneUtils#callPhone}).
 */
public class CallUtils {

    public static void dial(String phone) {
        PhoneUtils.callPhone(phone);
    }
}

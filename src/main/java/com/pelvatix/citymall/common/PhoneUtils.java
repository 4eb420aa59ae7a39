package com.pelvatix.citymall.common;

import android.content.Intent;
import android.net.Uri;

import lib.common.base.AppHolder;

public class PhoneUtils {

    /** Opens the dialer with the number filled in. */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppHolder.context.startActivity(intent);
    }

    /** A mobile number in groups of 3-4-4, e.g. "138 1234 5678"; other numbers as given. */
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.matches("1\\d{10}")) {
            return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
        }
        return phone;
    }
}

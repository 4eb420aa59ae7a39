/*
 * Static helpers LoginActivity uses for its device and app IDs. The save method has an empty body.
 */
package com.pelvatix.citymall.app.user.login;

public final class LoginHelper {
    public static String getChannel(LoginPageView activity) {
        return "";
    }

    public static void saveLoginPhone(LoginPageView activity, String phone) {
    }

    public static String getAppName(LoginPageView activity) {
        return "";
    }
}

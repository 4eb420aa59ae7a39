package com.pelvatix.citymall.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvatix.citymall.MyApplication;

/**
 * The server environment: 正式环境, 小流量, 开发环境 or 测试环境, chosen on the login page and kept
 * in the preferences. Their own hosts are not available here, so every environment is served by
 * one mall server: the system property citymall.baseUrl when set, else http://127.0.0.1:8080.
 */
public class ApiConfig {

    public static final String BASE_URL_PROPERTY = "citymall.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";
    private static final String PREFS_NAME = "api_config";
    private static final String KEY_ENVIRONMENT = "environment";
    private static final String DEFAULT_ENVIRONMENT = "正式环境";

    private static String environment;

    public static String getBaseUrl() {
        return urlOf(getEnvironment());
    }

    /**
     * Names the current environment and the server it uses.
     */
    public static String getHost() {
        return getEnvironment() + "：" + getBaseUrl();
    }

    public static String getFleaMarketUrl() {
        return getBaseUrl() + "/fleamarket";
    }

    /**
     * Written at once (commit), because the login page kills the process right after.
     */
    public static void setEnvironment(String env) {
        environment = env;
        prefs().edit().putString(KEY_ENVIRONMENT, env).commit();
    }

    private static synchronized String getEnvironment() {
        if (environment == null) {
            environment = prefs().getString(KEY_ENVIRONMENT, DEFAULT_ENVIRONMENT);
        }
        return environment;
    }

    private static String urlOf(String env) {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

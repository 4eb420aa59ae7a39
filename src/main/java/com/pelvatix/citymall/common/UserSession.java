/*
 * Static helpers that report the login state and the signed-in user's shop, stall and purchaser
 * ids. The access token is read from preferences on first use and kept in a static field. Other
 * values come from the user and group parameters cached in CacheStore. When that cached data is
 * missing, lookups fall back to an empty string, "1" or null. logout resets the token in memory
 * and in preferences, and clears the cart and the cache.
 */
package com.pelvatix.citymall.common;

import android.text.TextUtils;

import com.pelvatix.citymall.app.main.category.productList.CartUtil;
import com.pelvatix.citymall.bean.greendao.GroupParams;
import com.pelvatix.citymall.bean.greendao.PurchaseShop;
import com.pelvatix.citymall.bean.greendao.StallsBean;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;

import lib.common.prefs.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class UserSession {
    /**
     * Held in memory after the first read. An empty value makes getAccessToken go back to
     * preferences.
     */
    private static String accessToken;
    public static int selectedIndex = -1;

    public static String getAccessToken() {
        // While no token is saved, each call rereads preferences, because the stored value is also
        // empty.
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = PrefsUtil.getString("access_token", "");
        }
        return accessToken;
    }

    public static void logout() {
        SettingsManager.getInstance().setValue(0);
        // Both the field and the stored value must be emptied. Otherwise getAccessToken would keep
        // returning the old token from memory, or reload it from preferences.
        accessToken = "";
        CartUtil.CartCache.clear();
        PrefsUtil.putString("access_token", "");
        PrefsUtil.putString("wx_union_id", "");
        CacheStore.clearAll();
    }

    public static String getPurchaserId() {
        UserBean userBean = CacheStore.getCurrentUser();
        if (userBean != null) {
            return userBean.getPurchaserID();
        }
        return "";
    }

    public static String getParamValue() {
        GroupParams groupParams = CacheStore.getPrimaryGroupParams();
        if (groupParams != null) {
            // Converted with String.valueOf. When no group params are cached, the fallback is "1",
            // not an empty string.
            return String.valueOf(groupParams.getParameValue());
        }
        return "1";
    }

    public static String getShopId() {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return "";
        }
        PurchaseShop shop = user.getShop();
        if (shop == null) {
            return "";
        }
        return shop.getShopID();
    }

    public static List<String> getShopIds() {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            // Returns null rather than an empty list, so callers must check for null.
            return null;
        }
        List<PurchaseShop> purchaseShops = user.getPurchaseShops();
        List<String> shopIdList = new ArrayList<>();
        // Keeps the stored order and any duplicate shop ids.
        for (PurchaseShop purchaseShop : purchaseShops) {
            shopIdList.add(purchaseShop.getShopID());
        }
        return shopIdList;
    }

    public static StallsBean getStallsBean() {
        UserBean user = CacheStore.getCurrentUser();
        if (user == null) {
            return null;
        }
        StallsBean stallsBean = user.getStallsBean();
        if (stallsBean == null) {
            return null;
        }
        return stallsBean;
    }

    public static String getStallsId() {
        StallsBean stallsBean = getStallsBean();
        if (stallsBean == null) {
            return "";
        }
        return stallsBean.getStallsID();
    }

    public static String getStallsName() {
        StallsBean stallsBean = getStallsBean();
        if (stallsBean == null) {
            return "";
        }
        return stallsBean.getStallsName();
    }

    public static boolean isLoggedIn() {
        // Both a non-empty token and a cached user are needed. A token alone counts as logged out.
        return !TextUtils.isEmpty(getAccessToken()) && CacheStore.getCurrentUser() != null;
    }

    public static boolean isOnline() {
        UserBean currentUser = CacheStore.getCurrentUser();
        // The user counts as online only when the flag is exactly 1.
        return currentUser != null && currentUser.getIsOnline() == 1;
    }
}

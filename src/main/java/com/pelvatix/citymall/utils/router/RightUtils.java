/*
 * Maps route paths to string resource ids that name the right each page requires, and says whether
 * the current user holds that right. getRightText turns a path into the right's text and gives
 * null for unmapped paths. hasRight then checks that text against CacheStore's auth codes.
 * LoginInterceptor calls these two methods in that order.
 */
package com.pelvatix.citymall.utils.router;

import android.content.Context;
import android.text.TextUtils;

import com.hll_mall_app.R;
import com.pelvatix.citymall.common.UserSession;
import com.pelvatix.citymall.cache.CacheStore;

import base.lib.core.utils.LogUtils;

import java.util.HashMap;

/**
 * 供拦截器调用，检查页面权限
 */

public class RightUtils {

    /**
     * Path to string resource id, looked up by exact path. Several order and after-sales paths
     * share one right.
     */
    private static final HashMap<String, Integer> rightCodes;

    static {
        rightCodes = new HashMap<>();
        rightCodes.put("/activity/user/purchase", R.string.right_purchase_query);
        rightCodes.put("/activity/order/main", R.string.right_order_query);
        rightCodes.put("/activity/order/main/detail", R.string.right_order_query);
        rightCodes.put("/activity/afterSales/order/list", R.string.right_order_query);
        rightCodes.put("/activity/afterSales/details/show", R.string.right_order_query);
        rightCodes.put("/activity/home/cart", R.string.right_purchaseList_query);
        rightCodes.put("/activity/home/main/selfHall", R.string.right_own_hall);
        rightCodes.put("/activity/shopCenter", R.string.right_shop_center);
        rightCodes.put("/activity/product/productDetail", R.string.right_product_query);
        rightCodes.put("/activity/category/productList", R.string.right_product_category_list);
        rightCodes.put("/activity/user/warehouseManager/start", R.string.right_warehouse);
        rightCodes.put("/activity/user/warehouseManager/product", R.string.right_warehouse_product);
        rightCodes.put("/activity/user/staff", R.string.right_staff_query);
        rightCodes.put("/activity/user/supplier", R.string.right_co_supplier_query);
        rightCodes.put("/activity/user/supplier/newSign", R.string.right_co_supplier_create);
        rightCodes.put("/activity/user/supplier/detail", R.string.right_co_supplier_update);
        rightCodes.put("/activity/user/shop", R.string.right_store_query);
    }

    /**
     * Returns true when the text is null or empty or when nobody is logged in, so unmapped pages
     * and logged-out users pass. Only a logged-in user asking for a non-empty right is checked
     * against the cached auth codes.
     */
    public static boolean hasRight(String stItemNm) {
        if (!TextUtils.isEmpty(stItemNm)) {
            LogUtils.debug("right", "当前权限是：" + stItemNm);
        }
        if (!TextUtils.isEmpty(stItemNm) && UserSession.isLoggedIn()) {
            return CacheStore.hasAuthCode(stItemNm);
        }
        return true;
    }

    static String getRightText(Context context, String routerPath) {
        String text = null;
        // Example: "/activity/order/main/detail" resolves to the text of right_order_query.
        // "/activity/setting" has no entry, so the result stays null.
        if (rightCodes.get(routerPath) != null) {
            text = context.getString(rightCodes.get(routerPath));
        }
        return text;
    }
}

/*
 * Keeps process-wide static state for the shop center: the third-level categories grouped by
 * parent category id, plus the current shop and supplier ids. cacheThirdLevel rebuilds the whole
 * map from one response. getCurrentLevelList then reads it using currentShopId as the key, so
 * setCurrentShopId must be called before that lookup can find anything. Nothing here is
 * synchronized.
 */
package com.pelvatix.citymall.app.shopcenter;

import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean;
import com.pelvatix.citymall.bean.shop.SelfProductCategoryBean.LevelBean;

import lib.common.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfProductCategoryCache {

    /**
     * Keyed by each entry's shopCategoryPID; each list keeps the input order of its children.
     */
    private static Map<String, List<LevelBean>> levelCache = new HashMap<>();

    private static String currentShopId;

    private static String currentSupplierId;


    public static void clearCache() {
        if (null != levelCache) {
            levelCache.clear();
        }
    }

    public static String getCurrentShopId() {
        return currentShopId;
    }

    public static String getCurrentSupplierId() {
        return currentSupplierId;
    }

    /**
     * HashMap.get returns null for an absent key, so the result is null when nothing was cached
     * under currentShopId. The catch swaps in an empty list only if a NullPointerException is
     * thrown.
     */
    public static List<LevelBean> getCurrentLevelList() {
        List<LevelBean> currentList;
        try {
            currentList = getLevelList(currentShopId);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            currentList = new ArrayList<>();
        }
        return currentList;
    }

    public static List<LevelBean> getLevelList(String shopId) {
        return levelCache.get(shopId);
    }

    public static void setCurrentShopId(String shopId) {
        currentShopId = shopId;
    }

    public static void setCurrentSupplierId(String supplierId) {
        currentSupplierId = supplierId;
    }

    // Groups the third-level categories by their parent category id.
    public static void cacheThirdLevel(SelfProductCategoryBean thirdLevels) {
        // Clearing first makes each call replace the cache rather than merge with an earlier
        // response; thirdLevels itself must be non-null.
        clearCache();
        if (!CollectionUtils.isEmpty(thirdLevels.getThirdLevel())) {
            for (LevelBean levelBean : thirdLevels.getThirdLevel()) {
                // Entries A(pid 5), B(pid 7), C(pid 5) give {5: [A, C], 7: [B]}.
                if (levelCache.containsKey(levelBean.getShopCategoryPID())) {
                    levelCache.get(levelBean.getShopCategoryPID()).add(levelBean);
                } else {
                    List<LevelBean> list = new ArrayList<>();
                    list.add(levelBean);
                    levelCache.put(levelBean.getShopCategoryPID(), list);
                }
            }
        }
    }

}

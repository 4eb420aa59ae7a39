/*
 * Keeps two static maps: a fixed table from route paths to page titles, and a pv-key-to-value map
 * filled from a remote list. trackPageView records a Countly custom event. It appends the pv value
 * to the name when one exists and adds the platform and current purchaser fields. trackRouteMapped
 * records a Countly view under either the mapped title or the raw path. Every tracking call
 * returns silently when its input is empty or Countly is not initialized. Until fetchPvList
 * succeeds, event names are sent without a pv suffix.
 */
package com.pelvatix.citymall.utils.router;

import android.text.TextUtils;

import com.pelvatix.citymall.bean.PvBean;
import com.pelvatix.citymall.bean.greendao.UserBean;
import com.pelvatix.citymall.cache.CacheStore;
import com.pelvatix.citymall.api.PvDescApi;

import lib.common.base.utils.CollectionUtils;

import io.reactivex.SingleObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.Countly;

/**
 * 缓存数据 {@link #routeTitles} 和 {@link #pvValues}
 * 1. 自定义事件 {@link #trackPageView(String)}
 * 2. 埋点事件 {@link #trackRoute(String)}
 * 3. 埋点事件 {@link #trackRouteMapped(String, boolean)}
 * <p>
 * 事件名规则： pageKey + ':' + pvValue ，用页面的唯一标识，和对应的指标，组合到一起
 */

public class PageTracker {

    /**
     * Route path to page title, filled once in the static block and read only by trackRouteMapped.
     * Keys must match the path exactly, including the trailing slash on the two bill entries.
     */
    private static final Map<String, String> routeTitles = new HashMap<>();

    /**
     * pv key to value. cachePvList replaces its contents, and trackPageView reads it to build
     * "key:value" event names.
     */
    private static final Map<String, String> pvValues = new HashMap<>();

    static {
        routeTitles.put("/activity/home/main/selfHall", "自营大厅");
        routeTitles.put("/activity/shopCenter", "店铺首页");
        routeTitles.put("/activity/user/collect", "我的收藏");
        routeTitles.put("/activity/order/main", "我的订单");
        routeTitles.put("/activity/message", "消息中心");
        routeTitles.put("/activity/deposit/manager", "押金管理");
        routeTitles.put("/activity/wallet/enter/new", "我的钱包");
        routeTitles.put("/activity/user/priceManager", "协议价管理");
        routeTitles.put("/activity/user/supplier", "合作供应商");
        routeTitles.put("/activity/user/shop", "门店管理");
        routeTitles.put("/activity/user/staff", "员工管理");
        routeTitles.put("/activity/mine/bill/", "对账单");
        routeTitles.put("/activity/setting", "设置");
        routeTitles.put("/activity/discount/unused", "优惠券");
        routeTitles.put("/activity/user/purchase", "采购清单");
        routeTitles.put("/activity/user/warehouseManager", "代仓管理");
        routeTitles.put("/activity/user/warehouseManager/product", "代仓商品管理");
        routeTitles.put("/activity/user/warehouseManager/myWarehouse", "我的代仓公司");
        routeTitles.put("/activity/pay/manage", "集团支付设置");
        routeTitles.put("/activity/user/warehouseManager/stockQuery", "库存查询");
        routeTitles.put("/activity/user/warehouseManager/stockLogcatQuery", "库存日志查询");
        routeTitles.put("/activity/warehouse/stock/alert", "库存预警提醒");
        routeTitles.put("/activity/afterSales/check", "退货审核");
        routeTitles.put("/activity/warehouse/bill/", "账期对账单");
        routeTitles.put("/activity/warehourse/balance/form", "代仓品项余额表");
        routeTitles.put("/activity/warehouse/out/stock/form", "代仓缺货商品明细表");
        routeTitles.put("/activity/user/demand/add", "新增新品需求");
        routeTitles.put("/activity/market/price", "市场价格");
        routeTitles.put("/activity/category/productList", "商品列表");
        routeTitles.put("/activity/product/productDetail", "商品详情");
    }


    /**
     * An empty list leaves the previous mapping untouched instead of clearing it. A non-empty list
     * wipes the old entries first, and when pv keys repeat the last value wins.
     */
    public static void cachePvList(List<PvBean> list) {
        if (!CollectionUtils.isEmpty(list)) {
            pvValues.clear();
            for (PvBean bean : list) {
                pvValues.put(bean.getPv(), bean.getValue());
            }
        }
    }

    public static void fetchPvList() {
        PvDescApi.api.getPvDescList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new SingleObserver<List<PvBean>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            public void onSuccess(List<PvBean> pvBeanList) {
                PageTracker.cachePvList(pvBeanList);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 原始埋点事件，使用自定义事件
     */
    public static void trackPageView(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return;
        }
        if (!Countly.sharedInstance().isInitialized()) {
            return;
        }
        // Example: if pvValues maps "home" to "100", the event name "home" becomes "home:100".
        // Names with no entry are sent as given.
        if (pvValues.containsKey(pageName)) {
            pageName = String.format("%s:%s", pageName, pvValues.get(pageName));
        }
        Map<String, Object> segmentations = new HashMap<>();
        segmentations.put("platform", "android");
        // Purchaser fields are added only when a user is cached. Otherwise the event carries just
        // the platform.
        UserBean user = CacheStore.getCurrentUser();
        if (user != null) {
            segmentations.put("purchaserName", user.getPurchaserName());
            segmentations.put("purchaserID", user.getPurchaserID());
            segmentations.put("purchaserUserID", user.getPurchaserUserID());
        }
        Countly.sharedInstance().events().recordEvent(pageName, segmentations);
    }

    public static void trackRoute(String path) {
        // Raw-path mode: the path itself becomes the view name, and the title table is bypassed.
        trackRouteMapped(path, false);
    }

    /**
     * 页面访问统计
     * isBizCode 为 true 时记录路由对应的页面标题，否则直接记录路由
     */
    public static void trackRouteMapped(String path, boolean isBizCode) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (!Countly.sharedInstance().isInitialized()) {
            return;
        }
        // In title mode, a path missing from routeTitles records nothing. For example,
        // "/activity/setting" records the view "设置", while "/activity/home/cart" is skipped.
        if (isBizCode) {
            if (routeTitles.containsKey(path)) {
                Countly.sharedInstance().views().recordView(routeTitles.get(path));
            }
        } else {
            Countly.sharedInstance().views().recordView(path);
        }

    }
}

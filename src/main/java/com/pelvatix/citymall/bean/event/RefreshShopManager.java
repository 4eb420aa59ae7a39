package com.pelvatix.citymall.bean.event;

/**
 * 刷新店铺管理列表
 */

public class RefreshShopManager {
}

package com.pelvatix.citymall.bean.event;

/**
 * 刷新门店列表
 */
public class RefreshShop {
}

package com.pelvatix.citymall.bean.event;

/**
 * 刷新商品列表
 */
public class RefreshProductEvent {
}

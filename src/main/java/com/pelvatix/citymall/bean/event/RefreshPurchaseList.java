package com.pelvatix.citymall.bean.event;

/**
 * 刷新采购单列表
 */
public class RefreshPurchaseList {
}

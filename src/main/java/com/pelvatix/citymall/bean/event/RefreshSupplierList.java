package com.pelvatix.citymall.bean.event;

/**
 * 刷新合作供应商列表
 */
public class RefreshSupplierList {
}

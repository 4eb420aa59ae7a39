package com.pelvatix.citymall.bean.event;

/**
 * 刷新合作供应商
 */
public class RefreshSupplierDetail {
}

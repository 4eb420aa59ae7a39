package com.pelvatix.citymall.bean.event;

/**
 * 刷新合作邀请
 */
public class RefreshSupplierInvite {
}

package com.pelvatix.citymall.bean.event;

/**
 * 刷新申请单
 */
public class RefreshMyApply {
}

package com.pelvatix.citymall.bean.event;

/**
 * 刷新需求列表
 */
public class RefreshDemandList {
}

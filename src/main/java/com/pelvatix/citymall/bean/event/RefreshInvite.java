package com.pelvatix.citymall.bean.event;

/**
 * 刷新邀请注册列表
 */
public class RefreshInvite {
}

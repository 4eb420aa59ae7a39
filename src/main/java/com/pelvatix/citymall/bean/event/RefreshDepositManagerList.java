package com.pelvatix.citymall.bean.event;

/**
 * 刷新保证金列表
 */

public class RefreshDepositManagerList {
}

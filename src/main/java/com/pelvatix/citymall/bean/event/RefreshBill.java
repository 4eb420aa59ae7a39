package com.pelvatix.citymall.bean.event;

/**
 * 刷新首页账期
 */

public class RefreshBill {
}

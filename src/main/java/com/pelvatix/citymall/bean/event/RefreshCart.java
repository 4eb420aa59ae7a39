package com.pelvatix.citymall.bean.event;

/**
 * 刷新购物车列表
 */
public class RefreshCart {

}

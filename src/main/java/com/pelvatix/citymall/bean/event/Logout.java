package com.pelvatix.citymall.bean.event;

/**
 * 退出登陆-事件
 */
public class Logout {
}

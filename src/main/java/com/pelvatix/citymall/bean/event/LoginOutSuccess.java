package com.pelvatix.citymall.bean.event;

/**
 * 注销登陆成功
 */

public class LoginOutSuccess {
}

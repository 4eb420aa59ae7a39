package com.pelvatix.citymall.bean.event;

/**
 * 登陆成功
 */

public class LoginSuccess {

}

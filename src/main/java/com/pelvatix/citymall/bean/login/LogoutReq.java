/*
 * Holds the one token sent on logout; it stays null until setAccessToken is called.
 */
package com.pelvatix.citymall.bean.login;

/**
 * 退出登录请求
 */
public class LogoutReq {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}

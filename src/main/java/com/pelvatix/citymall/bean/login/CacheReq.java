/*
 * Request holder with getters and setters. Here version is a String, unlike the Long version in
 * CacheResp.
 */
package com.pelvatix.citymall.bean.login;

/**
 * 加载登录记录信息请求
 */
public class CacheReq {
    private String token;
    private String version;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

/*
 * Read-only holder of a single string, null until filled.
 */
package com.pelvatix.citymall.bean.cart;

/**
 * 终端 IP（99998），收银台请求带上它。
 */
public class GetIpResp {
    private String ip;

    public String getIp() {
        return ip;
    }
}

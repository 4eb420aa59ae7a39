/*
 * Holds only the QR image address read from the server.
 */
package com.pelvatix.citymall.bean.warehousemanager;

/**
 * 关注公众号的二维码: the address of the QR code image.
 */
public class FollowQRResp {

    private String url;

    public String getUrl() {
        return url;
    }
}

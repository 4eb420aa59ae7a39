/*
 * Holds two strings for a payment request, a prepay id and signed data, set and read through plain
 * accessors with no checks.
 */
package com.pelvatix.citymall.bean.cart;

/**
 * 微信支付参数
 */
public class WeChatPayReq {
    private String prepayId;
    private String signData;

    public String getPrepayId() {
        return prepayId;
    }

    public String getSignData() {
        return signData;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }
}

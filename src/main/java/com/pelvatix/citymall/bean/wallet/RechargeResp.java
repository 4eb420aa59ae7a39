/*
 * Read-only reply with one string; getPreRechargeInfo returns null when the reply omits it.
 */
package com.pelvatix.citymall.bean.wallet;

/**
 * preRechargeInfo is the HTML form of the payment page that RechargeActivity submits.
 */
public class RechargeResp {

    private String preRechargeInfo;

    public String getPreRechargeInfo() {
        return preRechargeInfo;
    }
}

/*
 * Read-only pair of Strings; balance is not parsed here, so it stays text.
 */
package com.pelvatix.citymall.bean.cart;

/**
 * 支付或结算状态。status 为 "SUCCESS"、"FAILURE"、"ING"（钱包查询时为开通状态），balance 为钱包余额。
 */
public class SettleStatusResp {
    private String status;
    private String balance;

    public String getStatus() {
        return status;
    }

    public String getBalance() {
        return balance;
    }
}

/*
 * Read-only settings snapshot whose three pay-type switches are strings and whose settlement
 * period is split into an int payTerm and its unit in payTermType.
 */
package com.pelvatix.citymall.bean.paymanage;

/**
 * The pay types a group has switched on, each "1" or "0", and the settlement period of the
 * account payment (payTermType 周结 with a weekday or 月结 with a day of the month).
 */
public class SettlementBean {

    /**
     * The switches are Strings, not booleans, so a missing value leaves null rather than "0".
     */
    private String accountPayment;
    private String cashPayment;
    private String onlinePayment;
    private int payTerm;
    private String payTermType;

    public String getAccountPayment() {
        return accountPayment;
    }

    public String getCashPayment() {
        return cashPayment;
    }

    public String getOnlinePayment() {
        return onlinePayment;
    }

    public int getPayTerm() {
        return payTerm;
    }

    public String getPayTermType() {
        return payTermType;
    }
}

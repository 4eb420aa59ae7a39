/*
 * Plain request bean for a recharge, carrying group, settlement unit, client IP, return URL and
 * amount, all as strings stored exactly as set.
 */
package com.pelvatix.citymall.bean.wallet;

public class RechargeReq {

    private String groupID;
    private String groupName;
    private String redirectUrl;
    private String settleUnitID;
    private String terminalIp;
    /**
     * The amount is held as text, so its format and precision are up to the caller; nothing here
     * parses, rounds or validates it.
     */
    private String transAmount;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSettleUnitID() {
        return settleUnitID;
    }

    public String getTerminalIp() {
        return terminalIp;
    }

    public String getTransAmount() {
        return transAmount;
    }

    /**
     * No setter checks its argument, so nulls and empty strings pass through unchanged to whatever
     * serializes this request.
     */
    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setSettleUnitID(String settleUnitID) {
        this.settleUnitID = settleUnitID;
    }

    public void setTerminalIp(String terminalIp) {
        this.terminalIp = terminalIp;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }
}

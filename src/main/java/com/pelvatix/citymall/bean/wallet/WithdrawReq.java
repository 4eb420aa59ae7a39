/*
 * Carries the three text values of a withdrawal request (group, settlement unit and amount)
 * through plain getters and setters, with no checks.
 */
package com.pelvatix.citymall.bean.wallet;

public class WithdrawReq {

    /**
     * groupID : String
     * settleUnitID : String
     * transAmount : String
     */

    private String groupID;
    private String settleUnitID;
    /**
     * The amount travels as a String, so its formatting and validation are left to whoever sets
     * it; nothing here parses it.
     */
    private String transAmount;

    public String getGroupID() {
        return groupID;
    }

    public String getSettleUnitID() {
        return settleUnitID;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setSettleUnitID(String settleUnitID) {
        this.settleUnitID = settleUnitID;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }
}

/*
 * Holds the group and purchaser ids for a supplier delete request.
 */
package com.pelvatix.citymall.bean.supplier;

public class SupplierDelReq {
    private String groupID;
    /**
     * originator starts as the string "0", so an unset request still carries that value rather
     * than null.
     */
    private String originator = "0";
    private String purchaserID;

    public String getGroupID() {
        return groupID;
    }

    public String getOriginator() {
        return originator;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setOriginator(String originator) {
        this.originator = originator;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }
}

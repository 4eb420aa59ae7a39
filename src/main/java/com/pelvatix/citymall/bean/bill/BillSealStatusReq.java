/*
 * Write-only request with a single setter for the group id.
 */
package com.pelvatix.citymall.bean.bill;

/**
 * Asks for the e-seal status of the purchaser group.
 */
public class BillSealStatusReq {

    private String groupID;

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
}

/*
 * Request holder pairing one sourceShopID with a list of targetShopIDs for a purchaser.
 */
package com.pelvatix.citymall.bean.purchase;

import java.util.List;

public class CopyReq {
    private String sourceShopID;
    /**
     * The setter keeps the caller's list, not a copy, so later changes to that list show up in the
     * request.
     */
    private List<String> targetShopIDs;
    private String   purchaserID;

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getSourceShopID() {
        return sourceShopID;
    }

    public List<String> getTargetShopIDs() {
        return targetShopIDs;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setSourceShopID(String sourceShopID) {
        this.sourceShopID = sourceShopID;
    }

    public void setTargetShopIDs(List<String> targetShopIDs) {
        this.targetShopIDs = targetShopIDs;
    }
}

/*
 * Pairs a purchaserID with a supplyShopID for cancelling a collected shop. Both are plain Strings,
 * null until set, and the setters do no validation.
 */
package com.pelvatix.citymall.bean.shop;

public class CancelCollectShopReq {
    private String purchaserID;
    private String supplyShopID;

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }
}

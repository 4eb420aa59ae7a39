/*
 * Holds the same two string fields as WarehouseListReq, purchaserID and shopID, each null until
 * set.
 */
package com.pelvatix.citymall.bean.warehousemanager;

public class WarehouseOpenReq {

    private String purchaserID;
    private String shopID;

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getShopID() {
        return shopID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
}

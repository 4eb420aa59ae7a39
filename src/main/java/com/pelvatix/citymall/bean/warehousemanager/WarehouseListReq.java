/*
 * Request body naming a purchaser and a shop by string IDs; both stay null until their setters are
 * called.
 */
package com.pelvatix.citymall.bean.warehousemanager;

public class WarehouseListReq {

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

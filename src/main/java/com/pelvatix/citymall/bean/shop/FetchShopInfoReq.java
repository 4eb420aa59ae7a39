/*
 * Holds the parameters for fetching shop info: purchaser and purchaser shop IDs, supply group and
 * supply shop IDs, and a type code, each with a plain getter and setter.
 */
package com.pelvatix.citymall.bean.shop;

public class FetchShopInfoReq {
    private String purchaserID;
    private String purchaserShopID;
    private String supplyGroupID;
    private String supplyShopID;
    /**
     * type defaults to 0, and setType stores any int without a check.
     */
    private int type;

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserShopID() {
        return purchaserShopID;
    }

    public String getSupplyGroupID() {
        return supplyGroupID;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public int getType() {
        return type;
    }



    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }

    public void setSupplyGroupID(String supplyGroupID) {
        this.supplyGroupID = supplyGroupID;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }

    public void setType(int type) {
        this.type = type;
    }
}

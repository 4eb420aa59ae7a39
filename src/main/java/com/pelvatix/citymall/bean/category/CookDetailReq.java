/*
 * Request object that asks for one detail record by id, for a given purchaser and purchaser shop.
 */
package com.pelvatix.citymall.bean.category;

public class CookDetailReq {

    //source固定字段：purchaser
    private String source = "purchaser";
    /**
     * Reads 0 until setId is called; source has no setter, so every instance carries the same
     * value.
     */
    private long id;
    private String purchaserID;
    private String purchaserShopID;

    public long getId() {
        return id;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserShopID() {
        return purchaserShopID;
    }

    public String getSource() {
        return source;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }
}

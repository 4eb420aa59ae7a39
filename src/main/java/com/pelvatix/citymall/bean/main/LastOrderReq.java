/*
 * Write-only request naming a purchaser, one of its users and a shop. It has no getters, and any
 * setter not called leaves its field null.
 */
package com.pelvatix.citymall.bean.main;

public class LastOrderReq {

    private String purchaserID;
    private String shopID;
    private String purchaserUserID;

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserUserID(String purchaserUserID) {
        this.purchaserUserID = purchaserUserID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
}

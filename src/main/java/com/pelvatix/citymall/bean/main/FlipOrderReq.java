/*
 * Write-only request naming a purchaser and a shop; any setter not called leaves its field null.
 */
package com.pelvatix.citymall.bean.main;

public class FlipOrderReq {

    private String purchaserID;
    private String shopID;

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
}

/*
 * Write-only request naming a purchaser and one of its shops; unset fields stay null.
 */
package com.pelvatix.citymall.bean.main;

public class SelfGroupReq {

    private String purchaserID;
    private String purchaserShopID;

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }
}

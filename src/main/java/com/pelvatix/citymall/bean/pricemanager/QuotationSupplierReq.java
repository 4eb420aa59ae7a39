/*
 * Request holder carrying a single purchaserID, which stays null until setPurchaserID is called.
 */
package com.pelvatix.citymall.bean.pricemanager;

public class QuotationSupplierReq {
    private String   purchaserID;

    public String getPurchaserID() {
        return purchaserID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }
}

/*
 * Carries a detail id and a buy count, both as Strings, so the caller must format the count as
 * text before setting it.
 */
package com.pelvatix.citymall.bean.purchase;

public class PurchaseChangeReq {
    private String detailID;
    private String buyCount;

    public String getBuyCount() {
        return buyCount;
    }

    public String getDetailID() {
        return detailID;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public void setDetailID(String detailID) {
        this.detailID = detailID;
    }
}

/*
 * Request carrying one purchaser ID and a list of shop IDs; setShopIDList keeps the caller's list
 * reference, so later changes to that list show here.
 */
package com.pelvatix.citymall.bean.mine;

import java.util.List;

public class OrderNumReq {

    private String purchaserID;
    private List<String> shopIDList;

    public String getPurchaserID() {
        return purchaserID;
    }

    public List<String> getShopIDList() {
        return shopIDList;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setShopIDList(List<String> shopIDList) {
        this.shopIDList = shopIDList;
    }
}

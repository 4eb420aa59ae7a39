/*
 * Request body that pairs a purchaser user ID with a list of SettlementReq.ShopBean entries. Both
 * fields stay null until they are set, and the list is kept by reference.
 */
package com.pelvatix.citymall.bean.cart;

import java.util.List;

public class CartReq {
    private String             purchaserUserID;
    private List<SettlementReq.ShopBean> shopList;

    public String getPurchaserUserID() {
        return purchaserUserID;
    }

    public List<SettlementReq.ShopBean> getShopList() {
        return shopList;
    }

    public void setPurchaserUserID(String purchaserUserID) {
        this.purchaserUserID = purchaserUserID;
    }

    public void setShopList(List<SettlementReq.ShopBean> shopList) {
        this.shopList = shopList;
    }
}

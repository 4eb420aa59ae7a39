/*
 * Holds four strings (group ID, payment token, shop name and supplier shop name) with plain
 * accessors that do no checking. Each value is null until its setter runs.
 */
package com.pelvatix.citymall.bean.cart;

public class CardPayStatusResp {
    private String groupID;
    /**
     * Returned as stored; the bean neither checks nor formats it.
     */
    private String payToken;
    private String shopName;
    private String supplierShopName;//供应商门店名称

    public String getGroupID() {
        return groupID;
    }

    public String getPayToken() {
        return payToken;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSupplierShopName() {
        return supplierShopName;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSupplierShopName(String supplierShopName) {
        this.supplierShopName = supplierShopName;
    }
}

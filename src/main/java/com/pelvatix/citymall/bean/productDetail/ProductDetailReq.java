/*
 * Request holder with product, purchaser and shop ids and a flag as Strings, plus two ints,
 * getResource and forward.
 */
package com.pelvatix.citymall.bean.productDetail;

public class ProductDetailReq {
    private String productID;
    private String purchaserShopID;
    private String purchaserID;
    private String flag;
    /**
     * Because the field is named getResource, its accessors are getGetResource and setGetResource.
     * Both ints stay 0 unless set, so an unset value cannot be told apart from 0.
     */
    private int getResource;
    private int forward;

    public String getFlag() {
        return flag;
    }

    public int getForward() {
        return forward;
    }

    public int getGetResource() {
        return getResource;
    }

    public String getProductID() {
        return productID;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserShopID() {
        return purchaserShopID;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setForward(int forward) {
        this.forward = forward;
    }

    public void setGetResource(int getResource) {
        this.getResource = getResource;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }
}

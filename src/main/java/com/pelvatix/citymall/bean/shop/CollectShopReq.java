/*
 * Carries the fields for collecting a shop: category ID, logo URL, purchaser ID, supply group ID,
 * supply shop ID and supply shop name. CancelCollectShopReq needs only purchaserID and
 * supplyShopID, while this request also carries the shop's display details.
 */
package com.pelvatix.citymall.bean.shop;

public class CollectShopReq {
    private String categoryID;
    private String logoUrl;
    /**
     * All six fields are independent Strings. Nothing ties supplyShopName or logoUrl to
     * supplyShopID, so the caller must set them consistently.
     */
    private String purchaserID;
    private String supplyGroupID;
    private String supplyShopID;
    private String supplyShopName;

    public String getCategoryID() {
        return categoryID;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getSupplyGroupID() {
        return supplyGroupID;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setSupplyGroupID(String supplyGroupID) {
        this.supplyGroupID = supplyGroupID;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }
}

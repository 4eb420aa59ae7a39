/*
 * Holds one shop search result: shop name fields, logo URL, category, supply group and shop IDs,
 * an isActive value, and business start and end times. Every field is private with a getter and
 * setter and has no logic of its own.
 */
package com.pelvatix.citymall.bean.shop;

public class SearchShopResp {
    /**
     * Business times are kept as raw Strings and are never parsed, so any format checks or time
     * comparisons are left to callers.
     */
    private String businessEndTime;
    private String businessStartTime;
    private String category;
    /**
     * isActive is an int rather than a boolean, so values other than 0 and 1 can be stored.
     */
    private int isActive;
    private String logoUrl;
    private String shopName;
    private String supplyGroupID;
    private String supplyShopID;

    /**
     * supplyShopName and shopName are separate fields. Neither accessor falls back to the other,
     * so each stays null unless it is set on its own.
     */
    public String getSupplyShopName() {
        return supplyShopName;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }

    /**
     * This field is declared after its accessors; where a field sits in the class body has no
     * effect on them.
     */
    private String supplyShopName;

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public String getCategory() {
        return category;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSupplyGroupID() {
        return supplyGroupID;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSupplyGroupID(String supplyGroupID) {
        this.supplyGroupID = supplyGroupID;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }
}

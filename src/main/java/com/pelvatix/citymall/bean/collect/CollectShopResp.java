/*
 * Describes one shop entry: its shop and group IDs, name, logo URL, category, business start and
 * end times, and an active marker. Every field is set through a plain setter with no checks.
 */
package com.pelvatix.citymall.bean.collect;

public class CollectShopResp {

    /**
     * Both business times are kept as raw strings, so nothing here parses them or checks that the
     * start comes before the end.
     */
    private String businessEndTime;
    private String businessStartTime;
    private String category;
    /**
     * The only numeric field: an int that reads 0 until setIsActive is called, so an unset value
     * cannot be told apart from an explicit 0.
     */
    private int isActive;
    private String logoUrl;
    private String supplyGroupID;
    private String supplyShopID;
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

    public String getSupplyGroupID() {
        return supplyGroupID;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public String getSupplyShopName() {
        return supplyShopName;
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

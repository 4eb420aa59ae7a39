/*
 * Holds one row of an inspection list as twelve string fields, each read and written through a
 * plain getter and setter; the detailed inspection record carries these same fields and more.
 * Nothing is validated or derived, so each field is null until its setter runs.
 */
package com.pelvatix.citymall.bean.order.inspection;

public class InspectionListItem {

    /**
     * createTime is text as received and is never parsed here, so any ordering done on this value
     * is string ordering, not time ordering.
     */
    private String createTime;
    private String groupID;
    private String groupName;
    /**
     * id is a String, so comparing ids means comparing text; for example, 007 and 7 do not match.
     */
    private String id;
    /**
     * The image URL is stored exactly as given, with no check that it is well formed.
     */
    private String inspectionImgUrl;
    private String purchaserID;
    private String purchaserName;
    private String shopID;
    private String shopName;
    private String supplyShopAdmin;
    private String supplyShopName;
    /**
     * supplyShopPhone is a String, so leading zeros and a leading plus sign are kept.
     */
    private String supplyShopPhone;

    public String getCreateTime() {
        return createTime;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getInspectionImgUrl() {
        return inspectionImgUrl;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSupplyShopAdmin() {
        return supplyShopAdmin;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    public String getSupplyShopPhone() {
        return supplyShopPhone;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInspectionImgUrl(String inspectionImgUrl) {
        this.inspectionImgUrl = inspectionImgUrl;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSupplyShopAdmin(String supplyShopAdmin) {
        this.supplyShopAdmin = supplyShopAdmin;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }

    public void setSupplyShopPhone(String supplyShopPhone) {
        this.supplyShopPhone = supplyShopPhone;
    }
}

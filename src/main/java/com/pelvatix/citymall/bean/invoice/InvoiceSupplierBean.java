/*
 * Holds one supplier entry as seven strings, a group id and name, a contact name and phone, and a
 * supply shop id, image path and name, each copied in and out by plain accessors with no checks or
 * derived values.
 */
package com.pelvatix.citymall.bean.invoice;

/**
 * With no declared constructor every field starts null, and each getter returns null until its
 * setter runs.
 */
public class InvoiceSupplierBean {

    private String groupID;
    private String groupName;
    private String linkMan;
    private String linkPhone;
    private String supplyShopID;
    private String supplyShopImagePath;
    private String supplyShopName;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public String getSupplyShopImagePath() {
        return supplyShopImagePath;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    /**
     * Setters only assign: none trims, validates or touches another field, so groupID and
     * groupName are set independently and may be null or empty.
     */
    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }

    public void setSupplyShopImagePath(String supplyShopImagePath) {
        this.supplyShopImagePath = supplyShopImagePath;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }
}

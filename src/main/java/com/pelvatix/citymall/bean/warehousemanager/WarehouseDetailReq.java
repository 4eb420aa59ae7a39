/*
 * Request carrying purchaser, group and warehouse IDs plus a type; originator defaults to "0" as
 * in WarehouseApplyReq, and no other field has a default.
 */
package com.pelvatix.citymall.bean.warehousemanager;

public class WarehouseDetailReq {
    /**
     * These codes are ints while the type field is a String, so using one with setType needs a
     * conversion; for example, String.valueOf(TYPE_ABANDON) gives "2".
     */
    public static final int TYPE_DELETE = 1;
    public static final int TYPE_ABANDON = 2;

    private String purchaserID;
    private String groupID;
    private String warehouseID;
    private String type;
    private String originator = "0";

    public String getGroupID() {
        return groupID;
    }

    public String getOriginator() {
        return originator;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getType() {
        return type;
    }

    public String getWarehouseID() {
        return warehouseID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setOriginator(String originator) {
        this.originator = originator;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWarehouseID(String warehouseID) {
        this.warehouseID = warehouseID;
    }

}

/*
 * Request body for one page of a warehouse's stock. Setters fill in the owner, the group, the
 * warehouse and the optional keyword, and pageNum and pageSize pick the page; the class holds no
 * logic and no defaults beyond Java's.
 */
package com.pelvatix.citymall.bean.warehousemanager;

/**
 * Stock query of one warehouse for the cargo owner (the purchaser), paged; name narrows it to the
 * products matching a keyword.
 */
public class StockQueryReq {

    private String actionType;
    private String cargoOwnerID;
    private String groupID;
    private String houseID;
    /**
     * Narrows the result only when set; left null, nothing in this class supplies a default.
     */
    private String name;
    /**
     * pageNum and pageSize are primitives, so both are 0 until set, never null.
     */
    private int pageNum;
    private int pageSize;

    public String getActionType() {
        return actionType;
    }

    public String getCargoOwnerID() {
        return cargoOwnerID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getName() {
        return name;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCargoOwnerID(String cargoOwnerID) {
        this.cargoOwnerID = cargoOwnerID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

/*
 * The ids come from the server and stay read-only, while the two names have setters, so a caller
 * can replace the names and the ids stay as received.
 */
package com.pelvatix.citymall.bean.warehousemanager;

/**
 * One warehouse of the purchaser: the warehouse (id, houseName) and the 代仓 company (groupID,
 * groupName) that runs it.
 */
public class WarehouseListResp {

    private String id;
    private String houseName;
    private String groupID;
    private String groupName;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getId() {
        return id;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }
}

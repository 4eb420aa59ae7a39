/*
 * Read-only id and name of one 代仓 company; it has no setters, so both fields hold whatever the
 * response carried.
 */
package com.pelvatix.citymall.bean.warehousemanager;

/**
 * A 代仓 company the purchaser has signed with.
 */
public class WareHouseGroupBean {

    private String groupID;
    private String groupName;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }
}

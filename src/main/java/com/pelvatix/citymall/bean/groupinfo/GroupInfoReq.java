/*
 * Holds one group ID, set through its only method; nothing in this class reads it back.
 */
package com.pelvatix.citymall.bean.groupinfo;

/**
 * Query for one group's details, by its group ID.
 */
public class GroupInfoReq {
    private String groupID;

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
}

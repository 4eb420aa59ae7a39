/*
 * Request holder with getters and setters for three text fields; nothing here checks their values.
 */
package com.pelvatix.citymall.bean.login;

/**
 * 获取组织参数请求，parameTypes 以逗号分隔
 */
public class GroupParameReq {
    private String flag;
    private String groupID;
    /**
     * A single text value, so several types go in joined with commas, as in "A,B", rather than as
     * a list.
     */
    private String parameTypes;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getParameTypes() {
        return parameTypes;
    }

    public void setParameTypes(String parameTypes) {
        this.parameTypes = parameTypes;
    }
}

/*
 * Read-only reply holding the id and name of one group, both filled from outside the class.
 */
package com.pelvatix.citymall.bean.setting;

/**
 * 关联的供应商集团；groupID 为空表示未关联
 */
public class AssociateResp {
    private String groupID;
    private String groupName;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }
}

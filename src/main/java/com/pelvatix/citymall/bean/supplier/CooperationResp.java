/*
 * Read-only reply of one group id and name; both getters return null when the reply leaves the
 * field out.
 */
package com.pelvatix.citymall.bean.supplier;

/**
 * A supplier group the purchaser cooperates with.
 */
public class CooperationResp {
    private String groupID;
    private String groupName;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }
}

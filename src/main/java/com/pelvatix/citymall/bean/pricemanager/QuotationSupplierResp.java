/*
 * Response wrapping a list of supplier groups, each holding a group id and a name.
 */
package com.pelvatix.citymall.bean.pricemanager;

import java.util.List;

/**
 * The supplier groups that quote to the purchaser.
 */
public class QuotationSupplierResp {

    private List<GroupListBean> groupList;

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    /**
     * Entries have setters as well as getters, so they can be built or edited in code and are not
     * only received.
     */
    public static class GroupListBean {

        private String groupID;
        private String groupName;

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
}

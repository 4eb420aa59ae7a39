/*
 * Holds one page of role results: totalSize counts matching roles overall while records carries
 * the rows of this page, each a RecordsBean. Every field of a row, including isActive and the
 * times, is a plain string copied through getters and setters with no parsing, and nothing here
 * validates or converts it.
 */
package com.pelvatix.citymall.bean.staff;

import java.util.List;

public class RoleResp {

    /**
     * Total across all pages, not records.size(); for example with a page size of 50 and totalSize
     * 120, three pages are needed to see every role.
     */
    private int totalSize;
    /**
     * Stays null until setRecords is called, so callers should check before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * One role row of a page; every data field is a string stored and returned as given.
     */
    public static class RecordsBean {

        private String action;
        private String actionBy;
        private String actionTime;
        private String authType;
        private String authorityType;
        private String createTime;
        private String createby;
        private String groupID;
        private String id;
        /**
         * isActive is a String here, unlike the int in ShopResp, so it must be compared as text.
         */
        private String isActive;
        private String remark;
        private String roleName;


        /**
         * Selection flag held on the row itself; it is set and read only through setSelect and
         * isSelect and is independent of the data fields.
         */
        private boolean select;

        public String getAction() {
            return action;
        }

        public String getActionBy() {
            return actionBy;
        }

        public String getActionTime() {
            return actionTime;
        }

        public String getAuthType() {
            return authType;
        }

        public String getAuthorityType() {
            return authorityType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateby() {
            return createby;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getId() {
            return id;
        }

        public String getIsActive() {
            return isActive;
        }

        public String getRemark() {
            return remark;
        }

        public String getRoleName() {
            return roleName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionBy(String actionBy) {
            this.actionBy = actionBy;
        }

        public void setActionTime(String actionTime) {
            this.actionTime = actionTime;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setAuthorityType(String authorityType) {
            this.authorityType = authorityType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

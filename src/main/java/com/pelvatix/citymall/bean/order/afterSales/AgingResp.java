/*
 * Wraps a list of record beans, each a flat set of category, creator, action and quantity fields
 * with getters and setters. No logic runs here: values are stored and returned as set, and the
 * list is kept by reference rather than copied.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import java.util.List;

public class AgingResp {

    /**
     * Stays null until setRecords runs; nothing here replaces it with an empty list.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested, so a record can be built on its own without an AgingResp instance.
     */
    public static class RecordsBean {
        private String categoryID;
        private String categoryName;
        private String createby;
        /**
         * createTime and actionTime are held as long numbers; nothing here converts or formats
         * them.
         */
        private long createTime;
        private int action;
        private String actionBy;
        private long actionTime;
        private String groupID;
        /**
         * Stored as a double, so fractional quantities are kept; it reads 0.0 until set.
         */
        private double num;
        private String refundID;

        /**
         * Getters return fields unchanged, and the setters below simply overwrite them with no
         * checks.
         */
        public int getAction() {
            return action;
        }

        public String getActionBy() {
            return actionBy;
        }

        public long getActionTime() {
            return actionTime;
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateby() {
            return createby;
        }

        public String getGroupID() {
            return groupID;
        }

        public double getNum() {
            return num;
        }

        public String getRefundID() {
            return refundID;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setActionBy(String actionBy) {
            this.actionBy = actionBy;
        }

        public void setActionTime(long actionTime) {
            this.actionTime = actionTime;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setNum(double num) {
            this.num = num;
        }

        public void setRefundID(String refundID) {
            this.refundID = refundID;
        }
    }
}

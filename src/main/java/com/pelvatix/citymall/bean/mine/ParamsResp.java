/*
 * Response carrying a list of parameter records, each a ListBean, plus a totalSize value. ListBean
 * is a static nested class, so entries can be built without an enclosing ParamsResp. Every field
 * in it, numeric-looking ones included, is held as a String. Callers read getList() and then pick
 * values out of each entry, such as getParameValue().
 */
package com.pelvatix.citymall.bean.mine;

import java.util.List;

public class ParamsResp {

    /**
     * Stored as given and not computed from list.size(); list itself stays null until setList is
     * called.
     */
    private int totalSize;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * One parameter record made of thirteen String fields with plain getters and setters:
     * identity, key, name, label, type, value, client type, sort position, and creation and action
     * details. No field is parsed or validated here, so any number arrives as text.
     */
    public static class ListBean {

        private String action;
        private String actionBy;
        private String actionTime;
        /**
         * clientType and parameKey are Strings here but ints in ParamsReq. Matching an entry
         * against a request therefore means comparing, for example, "1" with String.valueOf(1),
         * not with the int 1 itself.
         */
        private String clientType;
        private String createTime;
        private String createby;
        private String id;
        private String parameKey;
        private String parameLabel;
        private String parameName;
        private String parameType;
        private String parameValue;
        /**
         * Because sort is text, ordering entries by getSort() with string comparison puts "10"
         * before "9". A numeric order needs parsing first.
         */
        private String sort;

        public String getAction() {
            return action;
        }

        public String getActionBy() {
            return actionBy;
        }

        public String getActionTime() {
            return actionTime;
        }

        public String getClientType() {
            return clientType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateby() {
            return createby;
        }

        public String getId() {
            return id;
        }

        public String getParameKey() {
            return parameKey;
        }

        public String getParameLabel() {
            return parameLabel;
        }

        public String getParameName() {
            return parameName;
        }

        public String getParameType() {
            return parameType;
        }

        public String getParameValue() {
            return parameValue;
        }

        public String getSort() {
            return sort;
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

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setParameKey(String parameKey) {
            this.parameKey = parameKey;
        }

        public void setParameLabel(String parameLabel) {
            this.parameLabel = parameLabel;
        }

        public void setParameName(String parameName) {
            this.parameName = parameName;
        }

        public void setParameType(String parameType) {
            this.parameType = parameType;
        }

        public void setParameValue(String parameValue) {
            this.parameValue = parameValue;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}

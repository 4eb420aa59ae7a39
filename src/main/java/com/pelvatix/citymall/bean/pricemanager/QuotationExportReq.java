/*
 * Request to export quotations, naming a target email, group and purchaser, with a nested
 * SearchParamsBean holding the filters. isBindEmail is an int flag stored as given. The outer
 * groupID and purchaserID also appear inside SearchParamsBean. Nothing here keeps the two copies
 * in step, so a caller must fill both.
 */
package com.pelvatix.citymall.bean.pricemanager;

public class QuotationExportReq {

    private String email;
    private String groupID;
    /**
     * An int flag defaulting to 0. The class attaches no meaning to particular values.
     */
    private int isBindEmail;
    private String purchaserID;
    /**
     * Null until setSearchParams is called. getSearchParams returns that same object, so later
     * edits to it show up in this request.
     */
    private SearchParamsBean searchParams;


    public String getEmail() {
        return email;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getIsBindEmail() {
        return isBindEmail;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public SearchParamsBean getSearchParams() {
        return searchParams;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIsBindEmail(int isBindEmail) {
        this.isBindEmail = isBindEmail;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setSearchParams(SearchParamsBean searchParams) {
        this.searchParams = searchParams;
    }

    /**
     * The export filter set: category, shop IDs and two date ranges, one as startDate/endDate and
     * one as priceStartDate/priceEndDate. All of them are strings.
     */
    public static class SearchParamsBean {

        private String categoryID;
        private String endDate;
        private String groupID;
        private String priceEndDate;
        private String priceStartDate;
        private String purchaserID;
        /**
         * A single string rather than a list, so several shop IDs must be joined into one value by
         * the caller. No separator is fixed here.
         */
        private String shopIDs;
        private String startDate;

        public String getCategoryID() {
            return categoryID;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getPriceEndDate() {
            return priceEndDate;
        }

        public String getPriceStartDate() {
            return priceStartDate;
        }

        public String getPurchaserID() {
            return purchaserID;
        }

        public String getShopIDs() {
            return shopIDs;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setPriceEndDate(String priceEndDate) {
            this.priceEndDate = priceEndDate;
        }

        public void setPriceStartDate(String priceStartDate) {
            this.priceStartDate = priceStartDate;
        }

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public void setShopIDs(String shopIDs) {
            this.shopIDs = shopIDs;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }
}

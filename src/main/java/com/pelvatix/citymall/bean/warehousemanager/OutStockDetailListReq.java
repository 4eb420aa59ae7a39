/*
 * Query for a paged list of outbound stock detail rows. It filters by group, bill category,
 * purchaser, shipper, shop, date range and product name, while sortBy and order choose the sort.
 * SORTBY and ORDER hold the int codes defined for those two fields.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OutStockDetailListReq {

    private String groupID;
    private int billCategory;
    private String purchaserID;
    private String shipperID;
    private String shopID;
    /**
     * date and endDate are stored as the Strings given, with no parsing and no check that one
     * precedes the other.
     */
    private String date;
    private String productName;
    private String endDate;
    private int pageNum;
    /**
     * If both are left unset, sortBy and order are 0, which matches SORTBY.ORDER_NUMBER and
     * ORDER.UP.
     */
    private int sortBy;
    private int order;
    private int pageSize;

    /**
     * Source-retained holder of seven codes, 0 through 6; setSortBy accepts any int without
     * checking it against them, so a value such as 7 is stored as is.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SORTBY {
        int ORDER_NUMBER = 0;
        int ORDER_AMOUNT = 1;
        int SEND_NUMBER = 2;
        int OUT_STOCK_NUMBER = 3;
        int OUT_STOCK_AMOUNT = 4;
        int PRODUCT_CODE = 5;
        int OUT_STOCK_RATE = 6;
    }

    /**
     * UP is 0 and DOWN is 1; setOrder likewise stores any int unchecked.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ORDER {
        int UP = 0;
        int DOWN = 1;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getBillCategory() {
        return billCategory;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getShipperID() {
        return shipperID;
    }

    public String getShopID() {
        return shopID;
    }

    public String getDate() {
        return date;
    }

    public String getProductName() {
        return productName;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getSortBy() {
        return sortBy;
    }

    public int getOrder() {
        return order;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setBillCategory(int billCategory) {
        this.billCategory = billCategory;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setShipperID(String shipperID) {
        this.shipperID = shipperID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

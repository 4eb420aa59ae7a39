/*
 * Query for a page of quotations. It filters by bill number and type, category, group, product
 * name, spec and purchaser, and by two date ranges. The paging values pageNum and pageSize are
 * strings, so no numeric check is done here. BILL_TYPE_QUOTATION supplies the billType value for
 * quotation bills.
 */
package com.pelvatix.citymall.bean.pricemanager;

public class QuotationReq {
    /**
     * billType is a String, so this constant is the string "1", not the int 1. Compare it with
     * equals, not ==.
     */
    public static final String BILL_TYPE_QUOTATION = "1";

    private String billNo;
    private String billType;
    private String categoryID;
    private String endDate;
    private String groupID;
    private String groupProductName;
    /**
     * Strings, not ints: page 1 is set as "1", and an unset value stays null rather than 0.
     */
    private String pageNum;
    private String pageSize;
    /**
     * priceStartDate and priceEndDate form a range separate from startDate and endDate. Both
     * ranges are plain strings, with no check that the start comes before the end.
     */
    private String priceEndDate;
    private String priceStartDate;
    private String productSpecID;//规格
    private String purchaserID;
    private String startDate;

    public String getBillNo() {
        return billNo;
    }

    public String getBillType() {
        return billType;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupProductName() {
        return groupProductName;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPriceEndDate() {
        return priceEndDate;
    }

    public String getPriceStartDate() {
        return priceStartDate;
    }

    public String getProductSpecID() {
        return productSpecID;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillType(String billType) {
        this.billType = billType;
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

    public void setGroupProductName(String groupProductName) {
        this.groupProductName = groupProductName;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPriceEndDate(String priceEndDate) {
        this.priceEndDate = priceEndDate;
    }

    public void setPriceStartDate(String priceStartDate) {
        this.priceStartDate = priceStartDate;
    }

    public void setProductSpecID(String productSpecID) {
        this.productSpecID = productSpecID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Static accessor that returns the same string as reading BILL_TYPE_QUOTATION directly.
     */
    public static String getBillTypeQuotation() {
        return BILL_TYPE_QUOTATION;
    }
}

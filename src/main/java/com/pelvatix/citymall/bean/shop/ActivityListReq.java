/*
 * Holds paging and filter parameters for requesting an activity list: discount type, group,
 * purchaser and shop IDs, page number and size, and a list of spec IDs. The ints default to 0, and
 * the Strings and the list default to null, until their setters run.
 */
package com.pelvatix.citymall.bean.shop;

import java.util.List;

public class ActivityListReq {
    private int discountType;
    private String groupID;
    /**
     * pageNum and pageSize are stored as given with no range check, so a zero or negative value
     * passes straight through.
     */
    private int pageNum;
    private int pageSize;
    private String purchaserID;
    private String shopID;
    private List<String> specIDList;

    public int getDiscountType() {
        return discountType;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getShopID() {
        return shopID;
    }

    public List<String> getSpecIDList() {
        return specIDList;
    }



    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * in this request.
     */
    public void setSpecIDList(List<String> specIDList) {
        this.specIDList = specIDList;
    }
}

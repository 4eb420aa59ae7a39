/*
 * Carries the filter and paging parameters of a stock log query as plain settable fields, with no
 * validation or defaults beyond Java's own. The String filters stay null until set, while pageNum
 * and pageSize are ints that read back as 0 if never assigned.
 */
package com.pelvatix.citymall.bean.warehousemanager;

public class StockLogcatReq {
    /**
     * Scoping identifiers, all kept as opaque Strings; nothing here checks that any of them is
     * present.
     */
    private  String groupID;
    private  String shopID;
    private  String purchaserID;
    private  String houseID;

    /**
     * Time bounds are raw Strings with no parsing, so this class enforces neither their format nor
     * that start comes before end.
     */
    private  String createTimeStart;
    private  String createTimeEnd;
    private  String searchKey;
    private  String businessType;
    private  String actionType;
    /**
     * Both are primitives, so an unset page cannot be told apart from an explicit 0; set both
     * before the request is used.
     */
    private  int pageNum;
    private  int pageSize;



    public String getActionType() {
        return actionType;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public String getCreateTimeStart() {
        return createTimeStart;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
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

    public String getSearchKey() {
        return searchKey;
    }

    public String getShopID() {
        return shopID;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setCreateTimeStart(String createTimeStart) {
        this.createTimeStart = createTimeStart;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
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

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
}

/*
 * Carries the paging and filter fields of a list request: page size and number, a purchaser id, a
 * supplier id, a search text and an id. It has only getters and setters; unset strings stay null
 * and unset page fields stay 0.
 */
package com.pelvatix.citymall.bean.demand;

public class DemandListReq {
    private int pageSize;
    /**
     * With no default, a caller that never sets it sends page number 0.
     */
    private int pageNum;
    private String purchaserID;
    private String supplyID;
    private String searchParam;
    private String id;

    public String getId() {
        return id;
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

    public String getSearchParam() {
        return searchParam;
    }

    public String getSupplyID() {
        return supplyID;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }

    public void setSupplyID(String supplyID) {
        this.supplyID = supplyID;
    }
}

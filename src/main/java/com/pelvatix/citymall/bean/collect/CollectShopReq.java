/*
 * Carries paging values, a purchaser ID and a search string. pageNo and pageSize are ints that
 * read 0 until set, and their setters accept any value, including negatives, with no range check
 * done here.
 */
package com.pelvatix.citymall.bean.collect;

public class CollectShopReq {

    private int pageNo;
    private int pageSize;
    private String purchaserID;
    private String searchParam;

    public int getPageNo() {
        return pageNo;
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

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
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
}

/*
 * Write-only request: setters fill the page number, page size and keyword, and both ints stay 0
 * when not set.
 */
package com.pelvatix.citymall.bean.shop;

/**
 * One page of a supplier shop search by keyword.
 */
public class SearchShopReq {
    private int pageNo;
    private int pageSize;
    private String searchParam;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }
}

/*
 * Carries the paging and search-text parameters for a supplier search as a mutable bean with no
 * validation.
 */
package com.pelvatix.citymall.bean.supplier;

public class SearchSupplierReq {

    private String id;
    /**
     * The int fields default to 0 until set, unlike the nullable Integer paging in
     * SupplierDetailReq. A pageNo or pageSize of 0 is passed on as is.
     */
    private int originator;
    private int pageNo;
    private int pageSize;
    private String searchParam;

    public String getId() {
        return id;
    }

    public int getOriginator() {
        return originator;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSearchParam() {
        return searchParam;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginator(int originator) {
        this.originator = originator;
    }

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

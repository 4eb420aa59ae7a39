/*
 * Single-field request body whose searchParam carries the text matched against company names and
 * phones.
 */
package com.pelvatix.citymall.bean.warehousemanager;

/**
 * Searches the 代仓 companies by name or phone.
 */
public class WarehouseSearchReq {

    private String searchParam;

    public String getSearchParam() {
        return searchParam;
    }

    public void setSearchParam(String searchParam) {
        this.searchParam = searchParam;
    }
}

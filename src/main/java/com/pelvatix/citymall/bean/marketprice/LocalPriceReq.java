/*
 * Collects the filters and paging for a local price query: market, parent category and province
 * codes as strings, plus a page number and a page size.
 */
package com.pelvatix.citymall.bean.marketprice;

public class LocalPriceReq {

    private String marketCode;
    /**
     * Both paging ints default to 0, and nothing here checks their range.
     */
    private int pageSize;
    private int pageNum;
    /**
     * The string filters stay null when not set.
     */
    private String fatherCode;
    private String provinceCode;

    public String getFatherCode() {
        return fatherCode;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setFatherCode(String fatherCode) {
        this.fatherCode = fatherCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}

/*
 * Holds the query inputs for a country-level price change listing: a breed type code, a report
 * date kept as text, and an int sort choice.
 */
package com.pelvatix.citymall.bean.marketprice;

public class CountryInCreaseReq {

    /**
     * Sort constants; sortType is a bare int, so any value can be set, including the default 0.
     */
    public static final int INCREASE = 1;
    public static final int REDUCE = 2;
    private String breedTypeCode;
    private String reportDate;
    private int sortType;

    public String getBreedTypeCode() {
        return breedTypeCode;
    }

    public String getReportDate() {
        return reportDate;
    }

    public int getSortType() {
        return sortType;
    }

    public void setBreedTypeCode(String breedTypeCode) {
        this.breedTypeCode = breedTypeCode;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }
}

/*
 * Holds the two query inputs for a country price ranking, a report date and a breed type code,
 * both as plain strings with no validation.
 */
package com.pelvatix.citymall.bean.marketprice;

public class CountryPriceRankReq {

    private String reportDate;
    private String breedTypeCode;

    public String getBreedTypeCode() {
        return breedTypeCode;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setBreedTypeCode(String breedTypeCode) {
        this.breedTypeCode = breedTypeCode;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }
}

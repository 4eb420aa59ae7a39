/*
 * Write-only; if setProvinceCode is never called, provinceCode stays null.
 */
package com.pelvatix.citymall.bean.marketprice;

/**
 * Asks for the markets of one province.
 */
public class MarketsListReq {

    private String provinceCode;

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}

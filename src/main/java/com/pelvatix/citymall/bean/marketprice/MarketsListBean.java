/*
 * Describes one market by its code and display name plus a province code. All three are strings,
 * null until set, with no validation or equality logic.
 */
package com.pelvatix.citymall.bean.marketprice;

public class MarketsListBean {

    private String marketCode;
    private String marketName;
    private String provinceCode;

    public String getMarketCode() {
        return marketCode;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}

/*
 * The region codes have only setters and the link fields have only getters. An instance is
 * therefore either filled for a request or read after parsing, and this class never reads back its
 * own setter values.
 */
package com.pelvatix.citymall.bean.main;

/**
 * Sent with the shop's province and city codes to get the banners. A banner's jumpURL
 * holds the same shape as JSON: a link text, a shop, a product or a category.
 */
public class BannerReq {

    /**
     * The two codes have no getters, so they leave the object only when it is serialized.
     */
    private String provinceCode;
    private String cityCode;
    /**
     * The link fields have no setters, so they stay null unless they are filled by reflection. An
     * instance built only for a request carries all of them as null.
     */
    private String text;
    private String supplyGroupID;
    private String supplyShopID;
    private String productID;
    private String categoryID;
    private String categorySubID;
    private String categoryThreeID;

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategorySubID() {
        return categorySubID;
    }

    public String getCategoryThreeID() {
        return categoryThreeID;
    }

    public String getProductID() {
        return productID;
    }

    public String getSupplyGroupID() {
        return supplyGroupID;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public String getText() {
        return text;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}

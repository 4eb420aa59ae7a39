/*
 * Holds the parameters for fetching self product categories: a getResource code, group ID, an
 * isWareHourse value, purchaser ID, purchaser shop ID and shop ID. Every field is set and read
 * only through its accessor, with no logic of its own.
 */
package com.pelvatix.citymall.bean.shop;

public class FetchSelfProductCategoryReq {
    /**
     * The accessor for this field is getGetResource. The doubled prefix comes from applying the
     * get-plus-field-name pattern to a field name that already starts with get.
     */
    private int getResource;
    private String groupID;
    /**
     * isWareHourse is an int rather than a boolean, so any int can be stored; it defaults to 0.
     */
    private int isWareHourse;
    private String purchaserID;
    private String purchaserShopID;
    private String shopID;

    public int getGetResource() {
        return getResource;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getIsWareHourse() {
        return isWareHourse;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserShopID() {
        return purchaserShopID;
    }

    public String getShopID() {
        return shopID;
    }

    public void setGetResource(int getResource) {
        this.getResource = getResource;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setIsWareHourse(int isWareHourse) {
        this.isWareHourse = isWareHourse;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
}

/*
 * Request object holding the identifiers of a product, its category and spec, the purchaser and
 * purchaser shop, and the supplying shop, plus a flag string. Every field is a string that starts
 * null and is stored through its setter without any check.
 */
package com.pelvatix.citymall.bean.category;

public class AddPurchaseTemplateReq {

    private String productCategoryID;
    private String productID;
    /**
     * The spec ID is independent of productID here; nothing checks that the spec belongs to the
     * product.
     */
    private String productSpecID;
    private String purchaserID;
    private String purchaserShopID;
    private String supplyShopID;
    /**
     * A free-form string; this class neither defines nor checks any allowed values.
     */
    private String flag;

    public String getFlag() {
        return flag;
    }

    public String getProductCategoryID() {
        return productCategoryID;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductSpecID() {
        return productSpecID;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserShopID() {
        return purchaserShopID;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setProductCategoryID(String productCategoryID) {
        this.productCategoryID = productCategoryID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductSpecID(String productSpecID) {
        this.productSpecID = productSpecID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }
}

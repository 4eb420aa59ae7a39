/*
 * Holds filter fields for collected products: purchaser and shop identifiers, an employee ID, a
 * product name, a third-level category ID and an effect state. Every field is a nullable string
 * set through a plain setter with no checks.
 */
package com.pelvatix.citymall.bean.collect;

/**
 * 收藏
 */
public class CollectProductReq {
    public static final String EFFECT_ALL = "0";//全部
    /**
     * Valid is "2" and invalid is "1", so the code values do not follow the order in which the
     * constants are declared.
     */
    public static final String EFFECT_VALID = "2";//有效
    public static final String EFFECT_INVALID = "1";//失效

    private String categoryThreeID;
    private String employeeID;
    private String productName;
    private String purchaserID;
    private String purchaserShopID;
    /**
     * Meant for one of the EFFECT_ codes above, but setIsEffect accepts any string, and the field
     * stays null until it is set.
     */
    private String isEffect;

    public String getCategoryThreeID() {
        return categoryThreeID;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public String getIsEffect() {
        return isEffect;
    }

    public String getProductName() {
        return productName;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserShopID() {
        return purchaserShopID;
    }

    public void setCategoryThreeID(String categoryThreeID) {
        this.categoryThreeID = categoryThreeID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setIsEffect(String isEffect) {
        this.isEffect = isEffect;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }
}

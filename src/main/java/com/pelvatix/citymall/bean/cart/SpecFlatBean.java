/*
 * Extends the spec type from ProductBean with product-level fields (categories, shop categories,
 * brand, supplier, stock, delivery and price-visibility settings), so one object holds both the
 * inherited spec data and these added values. Every added field is a private value with a matching
 * getter and setter that store and return it unchanged, with no checks or conversion. Nothing is
 * computed here, so the meaning of the coded strings and ints comes from whatever code fills and
 * reads them.
 */
package com.pelvatix.citymall.bean.cart;

import java.util.List;

public class SpecFlatBean extends ProductBean.SpecsBean{
    private String brandId;
    private String bundlingGoodsType;
    private String categoryID;
    private String categorySubID;
    private String categoryThreeID;
    /**
     * An int, so it reads 0 when never set and that cannot be told apart from an explicit 0,
     * unlike the String fields, which stay null until set.
     */
    private int depositProductType;
    /**
     * The accessors for this field are isDeliveryRange() and setDeliveryRange(), so the bean
     * property they form is named deliveryRange; code that binds through accessors sees that name,
     * while code that reads fields sees isDeliveryRange, and renaming either side changes how the
     * value is mapped.
     */
    private boolean isDeliveryRange;
    /**
     * Held as an int while the similar isWareHourse flag is a String; each keeps its own raw type
     * and no accessor converts between them.
     */
    private int isSupplierWarehouse;
    private String isWareHourse;
    private String nextDayDelivery;
    /**
     * Defaults to false when never set; isPriceIsVisible() returns it as stored.
     */
    private boolean priceIsVisible;
    private String productAttr;
    private String productBrief;
    private String productCode;
    private String productStatus;
    private String productType;
    private String resourceType;
    private String shopProductCategoryID;
    private String shopProductCategorySubID;
    private String shopProductCategoryThreeID;
    private String stockCheckType;
    private String supplierName;

    /**
     * Uses ProductBean's nested nickname type and stays null until setNicknames is called, so
     * callers must handle a null list.
     */
    private List<ProductBean.ProductNicknameBean> nicknames;

    public String getBrandId() {
        return brandId;
    }

    public String getBundlingGoodsType() {
        return bundlingGoodsType;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getCategorySubID() {
        return categorySubID;
    }

    public String getCategoryThreeID() {
        return categoryThreeID;
    }

    public int getDepositProductType() {
        return depositProductType;
    }

    public int getIsSupplierWarehouse() {
        return isSupplierWarehouse;
    }

    public String getIsWareHourse() {
        return isWareHourse;
    }

    public String getNextDayDelivery() {
        return nextDayDelivery;
    }

    public List<ProductBean.ProductNicknameBean> getNicknames() {
        return nicknames;
    }

    public String getProductAttr() {
        return productAttr;
    }

    public String getProductBrief() {
        return productBrief;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public String getProductType() {
        return productType;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getShopProductCategoryID() {
        return shopProductCategoryID;
    }

    public String getShopProductCategorySubID() {
        return shopProductCategorySubID;
    }

    public String getShopProductCategoryThreeID() {
        return shopProductCategoryThreeID;
    }

    public String getStockCheckType() {
        return stockCheckType;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public boolean isDeliveryRange() {
        return isDeliveryRange;
    }

    public boolean isPriceIsVisible() {
        return priceIsVisible;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBundlingGoodsType(String bundlingGoodsType) {
        this.bundlingGoodsType = bundlingGoodsType;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setCategorySubID(String categorySubID) {
        this.categorySubID = categorySubID;
    }

    public void setCategoryThreeID(String categoryThreeID) {
        this.categoryThreeID = categoryThreeID;
    }

    /**
     * The setter name drops the "is" prefix to match the getter isDeliveryRange(); the parameter
     * is written into the isDeliveryRange field.
     */
    public void setDeliveryRange(boolean deliveryRange) {
        isDeliveryRange = deliveryRange;
    }

    public void setDepositProductType(int depositProductType) {
        this.depositProductType = depositProductType;
    }

    public void setIsSupplierWarehouse(int isSupplierWarehouse) {
        this.isSupplierWarehouse = isSupplierWarehouse;
    }

    public void setIsWareHourse(String isWareHourse) {
        this.isWareHourse = isWareHourse;
    }

    public void setNextDayDelivery(String nextDayDelivery) {
        this.nextDayDelivery = nextDayDelivery;
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list show through
     * getNicknames, and the getter hands out that same list.
     */
    public void setNicknames(List<ProductBean.ProductNicknameBean> nicknames) {
        this.nicknames = nicknames;
    }

    public void setPriceIsVisible(boolean priceIsVisible) {
        this.priceIsVisible = priceIsVisible;
    }

    public void setProductAttr(String productAttr) {
        this.productAttr = productAttr;
    }

    public void setProductBrief(String productBrief) {
        this.productBrief = productBrief;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setShopProductCategoryID(String shopProductCategoryID) {
        this.shopProductCategoryID = shopProductCategoryID;
    }

    public void setShopProductCategorySubID(String shopProductCategorySubID) {
        this.shopProductCategorySubID = shopProductCategorySubID;
    }

    public void setShopProductCategoryThreeID(String shopProductCategoryThreeID) {
        this.shopProductCategoryThreeID = shopProductCategoryThreeID;
    }

    public void setStockCheckType(String stockCheckType) {
        this.stockCheckType = stockCheckType;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}

/*
 * Query object for a paged product list. It carries category IDs at three levels plus
 * shop-specific sub and third-level IDs, supplier, warehouse and label filters, a name search, a
 * sort field and direction, and a page number and size. Every field is set through a setter and
 * starts null or 0. A static string constant sits alongside but is not part of any instance's
 * state.
 */
package com.pelvatix.citymall.bean.category;

public class ProductListReq {

    /**
     * categoryID, categorySubID and categoryThreeID are independent strings; nothing enforces that
     * a sub ID belongs to its parent.
     */
    private String categoryID;
    private String categorySubID;
    private String categoryThreeID;
    private String houseID;
    /**
     * This flag and isBindEmail are strings rather than booleans; their accepted values are not
     * defined here.
     */
    private String isWareHourse;
    private String orderField;
    /**
     * pageNum and pageSize default to 0 when not set, and no range check is made on either.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Free-text name filter; null when unset.
     */
    private String productName;
    private String purchaserID;
    private String purchaserShopID;

    private String isBindEmail;

    /**
     * orderType pairs with orderField, but both are unchecked strings.
     */
    private String orderType;
    private String shopProductCategorySubID;
    private String shopProductCategoryThreeID;
    private String supplierID;
    /**
     * labelIds is a single string, not a list; any separator between IDs is up to the caller.
     */
    private String labelIds;
    private String email;
    /**
     * Spelled with a lowercase d, unlike the ID suffix on the other fields; its getter and setter
     * follow the same spelling.
     */
    private String supplierShopId;
    private String actionType;

    public String getActionType() {
        return actionType;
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

    public String getEmail() {
        return email;
    }

    public String getHouseID() {
        return houseID;
    }

    public String getIsBindEmail() {
        return isBindEmail;
    }

    public String getIsWareHourse() {
        return isWareHourse;
    }

    public String getLabelIds() {
        return labelIds;
    }

    public String getOrderField() {
        return orderField;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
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

    public String getShopProductCategorySubID() {
        return shopProductCategorySubID;
    }

    public String getShopProductCategoryThreeID() {
        return shopProductCategoryThreeID;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierShopId() {
        return supplierShopId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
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

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setIsBindEmail(String isBindEmail) {
        this.isBindEmail = isBindEmail;
    }

    public void setIsWareHourse(String isWareHourse) {
        this.isWareHourse = isWareHourse;
    }

    public void setLabelIds(String labelIds) {
        this.labelIds = labelIds;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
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

    public void setShopProductCategorySubID(String shopProductCategorySubID) {
        this.shopProductCategorySubID = shopProductCategorySubID;
    }

    public void setShopProductCategoryThreeID(String shopProductCategoryThreeID) {
        this.shopProductCategoryThreeID = shopProductCategoryThreeID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierShopId(String supplierShopId) {
        this.supplierShopId = supplierShopId;
    }

    /**
     * Static and final, so it is shared by all instances and carries no per-request state.
     */
    public static final String PRODUCT_UNION = "union_module";
}

/*
 * Holds one purchase item with product, supplier and category fields, a list of specs, a local
 * isSelect flag, and constants that callers compare against those fields. convertToProductBean
 * copies a subset of the fields into a new ProductBean and renames the supplier and category
 * fields on the way, so the item can be handed to code that works with ProductBean. Because the
 * class implements Serializable, Java serialization can write an instance whole, but only if every
 * element in list is serializable as well.
 */
package com.pelvatix.citymall.bean.purchase;

import com.pelvatix.citymall.bean.cart.ProductBean;

import lib.common.base.utils.CollectionUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 采购单 list
 */
public class PurchaseListResp implements Serializable {

    public static final int PRODUCT_PRICE_NONE = -2;
    /**
     * These status and flag constants are Strings, so compare them with equals against fields such
     * as productStatus and isWareHourse, not with ==.
     */
    public static final String PRODUCT_STATUS_NO_SELL = "7";
    /**
     * 未上架
     */
    public static final String SPEC_STATUS_NO_SELL    = "5";
    public static final String ASSIST_UNIT_ENABLED              = "1";
    public static final String PRODUCT_TYPE_SELF                = "1";

    /**
     * 判定是否设置共库存
     */
    public static final String WARE_HOUSE_YES = "1";

    private String supplyShopName;
    private String productID;
    private String supplyShopID;
    private String productCategoryID;
    /**
     * 是否禁用：1启用 ,7 禁用
     */
    private String productStatus;
    /**
     * 配送范围:true内,false外
     */
    private boolean     isDeliveryRange;
    private String      refundTime;
    private String      productName;
    private String      imgUrl;
    /**
     * 是否次日配送，true次日配送，false当日配送
     */
    private String nextDayDelivery;
    private String      groupID;
    private int         sort;
    private String      productFirstCategoryName;
    private String productType;
    private String productFirstCategoryID;
    /**
     * 是否显示价格(true 显示,false 不显示)
     */
    private boolean                  priceIsVisible;
    private String supplyID;
    /**
     * 是否共用库存  1是
     */
    private String isWareHourse;

    /**
     * Spec rows for this product. convertToProductBean leaves them out, as it also leaves out
     * groupID, sort, the first-category fields, supplyID and isSelect.
     */
    private List<ProductBean.SpecsBean> list;
    /**
     * 质保金商品类型
     */
    private String depositProductType;

    /**
     * Selection state for this item. A new instance starts false, and convertToProductBean does
     * not copy it.
     */
    private boolean isSelect;

    /**
     * Builds a new ProductBean on each call, so edits to the result never flow back into this
     * object. Some names change on the way: supplyShopID becomes supplierShopID, supplyShopName
     * becomes supplierShopName, and productCategoryID becomes categoryThreeID. For example, an
     * item with supplyShopID "S1" and productCategoryID "C3" gives a bean whose supplierShopID is
     * "S1" and categoryThreeID is "C3".
     */
    public ProductBean convertToProductBean(){
        ProductBean productBean = new ProductBean();
        productBean.setPriceIsVisible(isPriceIsVisible());
        productBean.setProductID(getProductID());
        productBean.setSupplierShopID(getSupplyShopID());
        productBean.setRefundTime(getRefundTime());
        productBean.setProductStatus(getProductStatus());
        productBean.setIsDeliveryRange(isDeliveryRange());
        productBean.setProductName(getProductName());
        productBean.setImgUrl(getImgUrl());
        productBean.setNextDayDelivery(getNextDayDelivery());
        productBean.setSupplierShopName(getSupplyShopName());
        productBean.setCategoryThreeID(getProductCategoryID());
        productBean.setIsWareHourse(getIsWareHourse());
        productBean.setProductType(getProductType());
        // The only field whose type changes: the String depositProductType is turned into an int
        // by CollectionUtils.parseInt before it is set.
        productBean.setDepositProductType(CollectionUtils.parseInt(getDepositProductType()));
        // 数据项不全
        return productBean;
    }

    public String getDepositProductType() {
        return depositProductType;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIsWareHourse() {
        return isWareHourse;
    }

    public List<ProductBean.SpecsBean> getList() {
        return list;
    }

    public String getNextDayDelivery() {
        return nextDayDelivery;
    }

    public String getProductCategoryID() {
        return productCategoryID;
    }

    public String getProductFirstCategoryID() {
        return productFirstCategoryID;
    }

    public String getProductFirstCategoryName() {
        return productFirstCategoryName;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public String getProductType() {
        return productType;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public int getSort() {
        return sort;
    }

    public String getSupplyID() {
        return supplyID;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    /**
     * isDeliveryRange and isIsDeliveryRange read the same field, and setDeliveryRange and
     * setIsDeliveryRange both write it, so either getter reflects either setter.
     */
    public boolean isDeliveryRange() {
        return isDeliveryRange;
    }

    public boolean isIsDeliveryRange() {
        return isDeliveryRange;
    }

    public boolean isPriceIsVisible() {
        return priceIsVisible;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDeliveryRange(boolean deliveryRange) {
        isDeliveryRange = deliveryRange;
    }

    public void setDepositProductType(String depositProductType) {
        this.depositProductType = depositProductType;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDeliveryRange(boolean isDeliveryRange) {
        this.isDeliveryRange = isDeliveryRange;
    }

    public void setIsWareHourse(String isWareHourse) {
        this.isWareHourse = isWareHourse;
    }

    public void setList(List<ProductBean.SpecsBean> list) {
        this.list = list;
    }

    public void setNextDayDelivery(String nextDayDelivery) {
        this.nextDayDelivery = nextDayDelivery;
    }

    public void setPriceIsVisible(boolean priceIsVisible) {
        this.priceIsVisible = priceIsVisible;
    }

    public void setProductCategoryID(String productCategoryID) {
        this.productCategoryID = productCategoryID;
    }

    public void setProductFirstCategoryID(String productFirstCategoryID) {
        this.productFirstCategoryID = productFirstCategoryID;
    }

    public void setProductFirstCategoryName(String productFirstCategoryName) {
        this.productFirstCategoryName = productFirstCategoryName;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSupplyID(String supplyID) {
        this.supplyID = supplyID;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }
}

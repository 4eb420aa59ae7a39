/*
 * Carries product-list filter values between Android components as a Parcelable, together with
 * four boolean switches for how the list loads. writeToParcel writes all the fields in a fixed
 * order, and the Parcel constructor reads them back in that same order. CREATOR is the entry point
 * the platform uses to rebuild instances. The setters and getters only store and return values.
 */
package com.pelvatix.citymall.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductListReqParams implements Parcelable {

    private String categoryID;
    private String categorySubID;
    private String categoryThreeID;
    private String shopProductCategorySubID;
    private String shopProductCategoryThreeID;
    private String isWareHourse;
    private String supplierShopId;
    /**
     * supplierShopId above and this supplierShopID are two distinct fields differing only in case;
     * each is parceled on its own, so setting one leaves the other unchanged.
     */
    private String supplierShopID;
    private String supplierID;
    private String supplierGroupName;
    private String actionType;
    private String orderField;
    private String productName;
    private String houseID;

    private boolean isDiscount;
    /**
     * Defaults: isLazyLoad and isJudgeMoreLoad start true, while isShowProgress and isDiscount
     * start false.
     */
    private boolean isLazyLoad = true;
    private boolean isJudgeMoreLoad = true;
    private boolean isShowProgress = false;

    /**
     * Leaves every string null and the booleans at their declared defaults.
     */
    public ProductListReqParams() {

    }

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

    public String getHouseID() {
        return houseID;
    }

    public String getIsWareHourse() {
        return isWareHourse;
    }

    public String getOrderField() {
        return orderField;
    }

    public String getProductName() {
        return productName;
    }

    public String getShopProductCategorySubID() {
        return shopProductCategorySubID;
    }

    public String getShopProductCategoryThreeID() {
        return shopProductCategoryThreeID;
    }

    public String getSupplierGroupName() {
        return supplierGroupName;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierShopID() {
        return supplierShopID;
    }

    public String getSupplierShopId() {
        return supplierShopId;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public boolean isJudgeMoreLoad() {
        return isJudgeMoreLoad;
    }

    public boolean isLazyLoad() {
        return isLazyLoad;
    }

    public boolean isShowProgress() {
        return isShowProgress;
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

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setIsWareHourse(String isWareHourse) {
        this.isWareHourse = isWareHourse;
    }

    public void setJudgeMoreLoad(boolean judgeMoreLoad) {
        isJudgeMoreLoad = judgeMoreLoad;
    }

    public void setLazyLoad(boolean lazyLoad) {
        isLazyLoad = lazyLoad;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setShopProductCategorySubID(String shopProductCategorySubID) {
        this.shopProductCategorySubID = shopProductCategorySubID;
    }

    public void setShopProductCategoryThreeID(String shopProductCategoryThreeID) {
        this.shopProductCategoryThreeID = shopProductCategoryThreeID;
    }

    public void setShowProgress(boolean showProgress) {
        isShowProgress = showProgress;
    }

    public void setSupplierGroupName(String supplierGroupName) {
        this.supplierGroupName = supplierGroupName;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public void setSupplierShopID(String supplierShopID) {
        this.supplierShopID = supplierShopID;
    }

    public void setSupplierShopId(String supplierShopId) {
        this.supplierShopId = supplierShopId;
    }

    //*****************************************************************************
    //*************************************序列化**********************************
    //*****************************************************************************
    protected ProductListReqParams(Parcel in) {
        // Field initializers run before these reads, so the parceled values overwrite the
        // defaults. Each read must mirror writeToParcel exactly: two bytes, twelve strings, then
        // byte, string, byte, string.
        isDiscount = in.readByte() != 0;
        isLazyLoad = in.readByte() != 0;
        categoryID = in.readString();
        categorySubID = in.readString();
        categoryThreeID = in.readString();
        orderField = in.readString();
        shopProductCategorySubID = in.readString();
        shopProductCategoryThreeID = in.readString();
        isWareHourse = in.readString();
        supplierShopId = in.readString();
        supplierShopID = in.readString();
        supplierID = in.readString();
        actionType = in.readString();
        productName = in.readString();
        // This byte follows productName in writeToParcel too; moving either side alone would
        // misread every value from here on.
        isJudgeMoreLoad = in.readByte() != 0;
        supplierGroupName = in.readString();
        isShowProgress = in.readByte() != 0;
        houseID = in.readString();
    }

    /**
     * The platform rebuilds the class through a public static field named exactly CREATOR;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<ProductListReqParams> CREATOR = new Creator<ProductListReqParams>() {
        @Override
        public ProductListReqParams createFromParcel(Parcel in) {
            return new ProductListReqParams(in);
        }

        @Override
        public ProductListReqParams[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ProductListReqParams[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Booleans go out as single bytes, 1 for true and 0 for false; the reader tests != 0, so a
        // true written as 1 comes back as true.
        parcel.writeByte((byte) (isDiscount ? 1 : 0));
        parcel.writeByte((byte) (isLazyLoad ? 1 : 0));
        // writeString accepts null, so unset string fields survive the round trip as null.
        parcel.writeString(categoryID);
        parcel.writeString(categorySubID);
        parcel.writeString(categoryThreeID);
        parcel.writeString(orderField);
        parcel.writeString(shopProductCategorySubID);
        parcel.writeString(shopProductCategoryThreeID);
        parcel.writeString(isWareHourse);
        parcel.writeString(supplierShopId);
        parcel.writeString(supplierShopID);
        parcel.writeString(supplierID);
        parcel.writeString(actionType);
        parcel.writeString(productName);
        parcel.writeByte((byte) (isJudgeMoreLoad ? 1 : 0));
        parcel.writeString(supplierGroupName);
        parcel.writeByte((byte) (isShowProgress ? 1 : 0));
        // houseID is the last value; a new field must be added at the same position on both the
        // write side and the read side.
        parcel.writeString(houseID);
    }
}

/*
 * Holds a product's display data (category ID, name, two image addresses, a warehouse flag, a
 * product code and whether its price may be shown) as a mutable bean that Android can copy through
 * a Parcel. The Parcel constructor rebuilds an instance by reading the fields in exactly the order
 * writeToParcel writes them, and CREATOR passes that constructor to the framework.
 */
package com.pelvatix.citymall.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseProductBean implements Parcelable {
    private String categoryThreeID;
    private String productName;
    private String imgUrl;
    private String imgUrlSub;
    private String isWareHourse;
    private String productCode;
    /**
     * Carried through a Parcel as a single byte: 1 for true, 0 for false.
     */
    private boolean priceIsVisible;

    public BaseProductBean() {
    }

    /**
     * Reads six strings and then one byte, mirroring writeToParcel. Moving or adding a field on
     * only one side shifts every later read. Being protected, it can also be called from a
     * subclass constructor.
     */
    protected BaseProductBean(Parcel in) {
        categoryThreeID = in.readString();
        productName = in.readString();
        imgUrl = in.readString();
        imgUrlSub = in.readString();
        isWareHourse = in.readString();
        productCode = in.readString();
        // Any nonzero byte reads back as true, not only 1.
        priceIsVisible = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel. newArray
     * returns an array of nulls of the requested length.
     */
    public static final Creator<BaseProductBean> CREATOR = new Creator<BaseProductBean>() {
        @Override
        public BaseProductBean createFromParcel(Parcel in) {
            return new BaseProductBean(in);
        }

        @Override
        public BaseProductBean[] newArray(int size) {
            return new BaseProductBean[size];
        }
    };

    public String getCategoryThreeID() {
        return categoryThreeID;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrlSub() {
        return imgUrlSub;
    }

    public String getIsWareHourse() {
        return isWareHourse;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public boolean isPriceIsVisible() {
        return priceIsVisible;
    }

    public void setCategoryThreeID(String categoryThreeID) {
        this.categoryThreeID = categoryThreeID;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrlSub(String imgUrlSub) {
        this.imgUrlSub = imgUrlSub;
    }

    public void setIsWareHourse(String isWareHourse) {
        this.isWareHourse = isWareHourse;
    }

    public void setPriceIsVisible(boolean priceIsVisible) {
        this.priceIsVisible = priceIsVisible;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryThreeID);
        dest.writeString(productName);
        dest.writeString(imgUrl);
        dest.writeString(imgUrlSub);
        dest.writeString(isWareHourse);
        dest.writeString(productCode);
        dest.writeByte((byte) (priceIsVisible ? 1 : 0));
    }
}

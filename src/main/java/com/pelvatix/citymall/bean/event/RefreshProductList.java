/*
 * Event carrying a refresh type, two category IDs and an int flag, made Parcelable so it can
 * travel in a Bundle or Intent. The Parcel constructor and writeToParcel must handle the four
 * fields in the same order and with the same types, and CREATOR ties them together for the
 * platform.
 */
package com.pelvatix.citymall.bean.event;

import android.os.Parcel;
import android.os.Parcelable;

public class RefreshProductList implements Parcelable {

    private String type;
    private String shopProductCategorySubID;
    private String shopProductCategoryThreeID;
    /**
     * Left at 0 by the no-arg constructor; the three String fields start as null, and Parcel's
     * readString and writeString carry null through unchanged.
     */
    private int currentIsWareHourse;

    /**
     * The platform needs this static CREATOR to rebuild instances from a Parcel and to allocate
     * arrays of them.
     */
    public static final Creator<RefreshProductList> CREATOR = new Creator<RefreshProductList>() {
        @Override
        public RefreshProductList createFromParcel(Parcel in) {
            return new RefreshProductList(in);
        }

        @Override
        public RefreshProductList[] newArray(int size) {
            return new RefreshProductList[size];
        }
    };

    public RefreshProductList() {

    }

    /**
     * Reads in exactly the order writeToParcel writes, three strings then one int; adding a field
     * means updating both methods at the same position, or later values are read into the wrong
     * fields.
     */
    protected RefreshProductList(Parcel in) {
        type = in.readString();
        shopProductCategorySubID = in.readString();
        shopProductCategoryThreeID = in.readString();
        currentIsWareHourse = in.readInt();
    }


    public int getCurrentIsWareHourse() {
        return currentIsWareHourse;
    }

    public void setCurrentIsWareHourse(int currentIsWareHourse) {
        this.currentIsWareHourse = currentIsWareHourse;
    }

    public String getShopProductCategorySubID() {
        return shopProductCategorySubID;
    }

    public void setShopProductCategorySubID(String shopProductCategorySubID) {
        this.shopProductCategorySubID = shopProductCategorySubID;
    }

    public String getShopProductCategoryThreeID() {
        return shopProductCategoryThreeID;
    }

    public void setShopProductCategoryThreeID(String shopProductCategoryThreeID) {
        this.shopProductCategoryThreeID = shopProductCategoryThreeID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(shopProductCategorySubID);
        dest.writeString(shopProductCategoryThreeID);
        dest.writeInt(currentIsWareHourse);
    }

    /**
     * Values meant for the type field; setType accepts any String, so these are expected choices,
     * not enforced ones.
     */
    public interface  TYPE{
        String ORDER_MAKEUP_UPDATE_PRODUCT_LIST = "at order makeup to update product list num";
        String CURRENT_ACTIVITY_FETCH_PRODUCT_LIST = "current activity fetch product list";
    }
}

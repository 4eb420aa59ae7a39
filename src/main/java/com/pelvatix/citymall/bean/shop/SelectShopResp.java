/*
 * Pairs a shop name with a shop ID and is Parcelable. There is no no-argument constructor, so
 * instances come either from the two-argument constructor or from CREATOR reading a Parcel.
 * writeToParcel writes shopName and then shopID, and the Parcel constructor reads them in that
 * same order.
 */
package com.pelvatix.citymall.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectShopResp implements Parcelable {

    private String shopName;
    private String shopID;

    public SelectShopResp(String shopName, String shopID) {
        this.shopName = shopName;
        this.shopID = shopID;
    }

    protected SelectShopResp(Parcel in) {
        shopName = in.readString();
        shopID = in.readString();
    }

    public static final Creator<SelectShopResp> CREATOR = new Creator<SelectShopResp>() {
        @Override
        public SelectShopResp createFromParcel(Parcel in) {
            return new SelectShopResp(in);
        }

        @Override
        public SelectShopResp[] newArray(int size) {
            return new SelectShopResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without swapping the reads in the Parcel constructor would
        // turn the name into the ID on the receiving side.
        dest.writeString(shopName);
        dest.writeString(shopID);
    }

}

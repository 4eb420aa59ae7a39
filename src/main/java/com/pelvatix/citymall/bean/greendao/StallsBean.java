/*
 * Holds one stall record of five string fields and lets Android pass it between components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, from shopID to stallsPhone. The CREATOR field is what the platform uses to rebuild
 * instances from a Parcel.
 */
package com.pelvatix.citymall.bean.greendao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 档口Bean
 */

public class StallsBean implements Parcelable {
    /**
     * The Parcelable contract requires this field under this exact name; the platform calls it to
     * rebuild single beans and arrays of beans.
     */
    public static final Creator<StallsBean> CREATOR = new Creator<StallsBean>() {
        @Override
        public StallsBean createFromParcel(Parcel in) {
            return new StallsBean(in);
        }

        @Override
        public StallsBean[] newArray(int size) {
            return new StallsBean[size];
        }
    };

    private String stallsID;
    private String shopID;
    private String stallsAdmin;
    private String stallsName;
    private String stallsPhone;

    public StallsBean() {
    }

    /**
     * The parameter order is shopID, stallsAdmin, stallsID, stallsName, stallsPhone, which is not
     * the field declaration order but matches the column order StallsBeanDao reads from a cursor.
     */
    public StallsBean(String shopID, String stallsAdmin, String stallsID, String stallsName, String stallsPhone) {
        this.shopID = shopID;
        this.stallsAdmin = stallsAdmin;
        this.stallsID = stallsID;
        this.stallsName = stallsName;
        this.stallsPhone = stallsPhone;
    }

    /**
     * Reads must stay in the same order as writeToParcel; a field added at different positions in
     * the two methods would shift values into the wrong fields.
     */
    protected StallsBean(Parcel in) {
        shopID = in.readString();
        stallsAdmin = in.readString();
        stallsID = in.readString();
        stallsName = in.readString();
        stallsPhone = in.readString();
    }

    public String getShopID() {
        return shopID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public String getStallsAdmin() {
        return stallsAdmin;
    }

    public void setStallsAdmin(String stallsAdmin) {
        this.stallsAdmin = stallsAdmin;
    }

    public String getStallsID() {
        return stallsID;
    }

    public void setStallsID(String stallsID) {
        this.stallsID = stallsID;
    }

    public String getStallsName() {
        return stallsName;
    }

    public void setStallsName(String stallsName) {
        this.stallsName = stallsName;
    }

    public String getStallsPhone() {
        return stallsPhone;
    }

    public void setStallsPhone(String stallsPhone) {
        this.stallsPhone = stallsPhone;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopID);
        dest.writeString(stallsAdmin);
        dest.writeString(stallsID);
        dest.writeString(stallsName);
        dest.writeString(stallsPhone);
    }
}

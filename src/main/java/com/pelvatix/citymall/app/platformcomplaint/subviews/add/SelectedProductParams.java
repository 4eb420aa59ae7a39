/*
 * Parcelable holder for an order number and a list of order detail items, so they can travel in an
 * intent or bundle.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.add;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.citymall.bean.order.orderDetail.OrderDetailBean;

import java.util.ArrayList;

public class SelectedProductParams implements Parcelable {
    private ArrayList<OrderDetailBean> products;
    private String orderNo;

    public ArrayList<OrderDetailBean> getProducts() {
        return products;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setProducts(ArrayList<OrderDetailBean> products) {
        this.products = products;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int describeContents() {
        // Zero means the written data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: order number first, then the typed list.
        dest.writeString(this.orderNo);
        // A null list is written as a -1 length and read back as null by createTypedArrayList.
        dest.writeTypedList(this.products);
    }

    public SelectedProductParams() {
    }

    /**
     * Each item is rebuilt with OrderDetailBean.CREATOR, so that class must be Parcelable.
     */
    protected SelectedProductParams(Parcel in) {
        this.orderNo = in.readString();
        this.products = in.createTypedArrayList(OrderDetailBean.CREATOR);
    }

    public static final Parcelable.Creator<SelectedProductParams> CREATOR = new Parcelable.Creator<SelectedProductParams>() {
        @Override
        public SelectedProductParams createFromParcel(Parcel source) {
            return new SelectedProductParams(source);
        }

        @Override
        public SelectedProductParams[] newArray(int size) {
            return new SelectedProductParams[size];
        }
    };
}

/*
 * Carries the settlement answer as a Parcelable: seven strings, then the supplier groups. The
 * parcel constructor mirrors writeToParcel field for field and rebuilds the list through
 * SupplierGroupBean.CREATOR. Because of that, each SupplierGroupBean's own read and write order
 * becomes part of this format. Only isFromShopcart can be changed after the object is built.
 */
package com.pelvatix.citymall.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 结算结果（103028）：收货门店与收货人，以及按供应商门店分组的待确认订单。isFromShopcart 为 "1"
 * 时来自购物车，为 "2" 时来自上次订单。
 */
public class SettlementResp implements Parcelable {
    /**
     * A String, so "1" and "2" are compared as text; null or any other value matches neither.
     */
    private String isFromShopcart;
    private String purchaserShopID;
    private String purchaserShopName;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    private String shopCartKey;
    private List<SupplierGroupBean> supplierGroupList;

    public String getIsFromShopcart() {
        return isFromShopcart;
    }

    public void setIsFromShopcart(String isFromShopcart) {
        this.isFromShopcart = isFromShopcart;
    }

    public String getPurchaserShopID() {
        return purchaserShopID;
    }

    public String getPurchaserShopName() {
        return purchaserShopName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getShopCartKey() {
        return shopCartKey;
    }

    public List<SupplierGroupBean> getSupplierGroupList() {
        return supplierGroupList;
    }

    /**
     * Seven readString calls in a row. Swapping any two compiles and runs but exchanges their
     * values, for example receiverName and receiverMobile.
     */
    protected SettlementResp(Parcel in) {
        isFromShopcart = in.readString();
        purchaserShopID = in.readString();
        purchaserShopName = in.readString();
        receiverName = in.readString();
        receiverMobile = in.readString();
        receiverAddress = in.readString();
        shopCartKey = in.readString();
        // Null when the writer had a null list, because writeTypedList marks null with -1.
        supplierGroupList = in.createTypedArrayList(SupplierGroupBean.CREATOR);
    }

    public static final Creator<SettlementResp> CREATOR = new Creator<SettlementResp>() {
        @Override
        public SettlementResp createFromParcel(Parcel in) {
            return new SettlementResp(in);
        }

        @Override
        public SettlementResp[] newArray(int size) {
            return new SettlementResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format; change it only together with the parcel constructor.
        dest.writeString(isFromShopcart);
        dest.writeString(purchaserShopID);
        dest.writeString(purchaserShopName);
        dest.writeString(receiverName);
        dest.writeString(receiverMobile);
        dest.writeString(receiverAddress);
        dest.writeString(shopCartKey);
        dest.writeTypedList(supplierGroupList);
    }
}

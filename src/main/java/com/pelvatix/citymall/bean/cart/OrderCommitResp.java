/*
 * Carries the result of committing an order: a string of master bill ids and a list of stock
 * errors. It implements Parcelable so that it can be written to and read from Android Parcels.
 */
package com.pelvatix.citymall.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.citymall.bean.order.StockErrorBean;

import java.util.List;

public class OrderCommitResp implements Parcelable {
    private String masterBillIDs;

    private List<StockErrorBean> stockErrorList;

    public String getMasterBillIDs() {
        return masterBillIDs;
    }

    public void setMasterBillIDs(String masterBillIDs) {
        this.masterBillIDs = masterBillIDs;
    }

    public List<StockErrorBean> getStockErrorList() {
        return stockErrorList;
    }

    public void setStockErrorList(List<StockErrorBean> stockErrorList) {
        this.stockErrorList = stockErrorList;
    }


    public OrderCommitResp() {
    }

    /**
     * Rebuilds an instance by reading one string into masterBillIDs, matching the single
     * writeString in writeToParcel, so the two methods must change together.
     */
    protected OrderCommitResp(Parcel in) {
        masterBillIDs = in.readString();
    }

    public static final Creator<OrderCommitResp> CREATOR = new Creator<OrderCommitResp>() {
        @Override
        public OrderCommitResp createFromParcel(Parcel in) {
            return new OrderCommitResp(in);
        }

        @Override
        public OrderCommitResp[] newArray(int size) {
            return new OrderCommitResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(masterBillIDs);
    }


}

/*
 * Holds the refundable total and the per-shipment return details, and implements Parcelable so
 * they can pass through an Android Parcel. writeToParcel writes the total and then the list, and
 * the Parcel constructor reads them back in that same order. CREATOR is the hook Android calls to
 * rebuild instances.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReturnDetailResp implements Parcelable {

    /**
     * detailList : [{"inventoryList":[{"residualQuantity":2,"returnQuantity":1,"subBillID":"S00000057930","subBillNo":"DD20200313131130","subPurchasePrice":14.3,"subSkuID":"6","subSkuName":"山药"}],"shipBillID":"1231","shipBillNo":"1231","shipQuantity":3}]
     * refundableTotalAmount : 42.9
     */


    private double refundableTotalAmount;

    private List<DetailsBean> detailList;

    public ReturnDetailResp() {
    }

    /**
     * Reads the fields strictly in the order writeToParcel wrote them, the double first and then
     * the list; reordering one side without the other would mix up the values.
     */
    protected ReturnDetailResp(Parcel in) {
        refundableTotalAmount = in.readDouble();
        // readList fills an existing list rather than returning one, so a fresh ArrayList is
        // created first, and its elements are loaded with the class loader of DetailsBean.
        detailList = new ArrayList<DetailsBean>();
        in.readList(detailList, DetailsBean.class.getClassLoader());
    }

    public static final Creator<ReturnDetailResp> CREATOR = new Creator<ReturnDetailResp>() {
        @Override
        public ReturnDetailResp createFromParcel(Parcel in) {
            return new ReturnDetailResp(in);
        }

        @Override
        public ReturnDetailResp[] newArray(int size) {
            return new ReturnDetailResp[size];
        }
    };

    public List<DetailsBean> getDetailList() {
        return detailList;
    }

    public double getRefundableTotalAmount() {
        return refundableTotalAmount;
    }

    public void setDetailList(List<DetailsBean> detailList) {
        this.detailList = detailList;
    }

    public void setRefundableTotalAmount(double refundableTotalAmount) {
        this.refundableTotalAmount = refundableTotalAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(refundableTotalAmount);
        dest.writeList(detailList);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled contents hold no file descriptors.
        return 0;
    }
}

/*
 * Parcelable holder for four strings that can be passed between Android components: a remark, a
 * tip text, an order number and a refund reason. The values are written and read in one fixed
 * order, and the order number is the only one without a setter.
 */
package com.pelvatix.citymall.app.submit;

import android.os.Parcel;
import android.os.Parcelable;

public class SubmitParams implements Parcelable {
    private String remark;
    /**
     * Used unless setTipText replaces it; the Parcel constructor also overwrites it with whatever
     * was written, null included.
     */
    private String tipText = "请等待供应商审核完成后完成退款\n或者在详情中联系供应商解决";

    private String orderNo;
    private String refundReason;

    public SubmitParams() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every value into the wrong field.
     */
    protected SubmitParams(Parcel in) {
        remark = in.readString();
        tipText = in.readString();
        orderNo = in.readString();
        refundReason = in.readString();
    }

    public static final Creator<SubmitParams> CREATOR = new Creator<SubmitParams>() {
        @Override
        public SubmitParams createFromParcel(Parcel in) {
            return new SubmitParams(in);
        }

        @Override
        public SubmitParams[] newArray(int size) {
            return new SubmitParams[size];
        }
    };

    /**
     * Apart from the Parcel, this is the only way to set orderNo; the no-argument constructor
     * leaves it null.
     */
    public SubmitParams(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTipText() {
        return tipText;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRemark() {
        return remark;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remark);
        dest.writeString(tipText);
        dest.writeString(orderNo);
        dest.writeString(refundReason);
    }
}

/*
 * Carries an after-sales action request as eight fields and can be passed between Android
 * components as a Parcelable. The protected Parcel constructor and writeToParcel must read and
 * write the fields in one shared order, which differs from the order the fields are declared in.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionReq implements Parcelable {

    private String customAuditNote;
    private String payType;
    private String reason;
    private int flag;
    private String refundBillID;
    private int orderAction;
    private int refundBillType;

    private int refundBillStatus;

    public ActionReq() {
    }

    /**
     * Rebuilds an instance by reading orderAction, refundBillID, flag, refundBillType,
     * refundBillStatus, customAuditNote, payType and reason in that sequence; a Parcel carries no
     * field names, so any swap against writeToParcel shifts every later value into the wrong
     * field.
     */
    protected ActionReq(Parcel in) {
        orderAction = in.readInt();
        refundBillID = in.readString();
        flag = in.readInt();
        refundBillType = in.readInt();
        refundBillStatus = in.readInt();
        customAuditNote = in.readString();
        payType = in.readString();
        reason = in.readString();
    }

    /**
     * Lets Android create instances from a Parcel; newArray returns an array of the given size
     * whose slots all start null.
     */
    public static final Creator<ActionReq> CREATOR = new Creator<ActionReq>() {
        @Override
        public ActionReq createFromParcel(Parcel in) {
            return new ActionReq(in);
        }

        @Override
        public ActionReq[] newArray(int size) {
            return new ActionReq[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCustomAuditNote() {
        return customAuditNote;
    }

    public int getFlag() {
        return flag;
    }

    public int getOrderAction() {
        return orderAction;
    }

    public String getPayType() {
        return payType;
    }

    public String getReason() {
        return reason;
    }

    public String getRefundBillID() {
        return refundBillID;
    }

    public int getRefundBillStatus() {
        return refundBillStatus;
    }

    public int getRefundBillType() {
        return refundBillType;
    }

    public void setCustomAuditNote(String customAuditNote) {
        this.customAuditNote = customAuditNote;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setOrderAction(int orderAction) {
        this.orderAction = orderAction;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRefundBillID(String refundBillID) {
        this.refundBillID = refundBillID;
    }

    public void setRefundBillStatus(int refundBillStatus) {
        this.refundBillStatus = refundBillStatus;
    }

    public void setRefundBillType(int refundBillType) {
        this.refundBillType = refundBillType;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them, and the flags argument is
     * not used; string fields may be null, since writeString and readString carry null through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderAction);
        dest.writeString(refundBillID);
        dest.writeInt(flag);
        dest.writeInt(refundBillType);
        dest.writeInt(refundBillStatus);
        dest.writeString(customAuditNote);
        dest.writeString(payType);
        dest.writeString(reason);
    }
}

/*
 * Holds the payment settings of one shop and carries them between screens as a Parcel; the public
 * constructor and the setters build a fresh one to send. The Parcel constructor reads the fields
 * in the order writeToParcel writes them, with payTerm as the one int, in eighth place. Every code
 * stays text, so callers compare against string values and split payType on commas.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 仓租/货款收取设置 of one shop of a 代仓 company. supportPay is "1" when payment is switched on;
 * payee is "1" when the 代仓 company collects and "2" when the owner collects; payType holds the
 * chosen pay types joined by "," (1 在线支付, 2 账期支付, 3 货到付款); payTermType and payTerm give
 * the account period. Parcelable because the pay list screen receives it and hands it back.
 */
public class WarehousePayStatus implements Parcelable {

    private String groupID;
    private String purchaserID;
    /**
     * groupID, purchaserID and shopId have setters but no getters: they are filled in before the
     * status goes out and are carried through the parcel, but nothing here reads them.
     */
    private String shopId;
    private String supportPay;
    private String payee;
    /**
     * For example "1,3" picks 在线支付 and 货到付款; a single choice has no comma.
     */
    private String payType;
    private String payTermType;
    /**
     * An int, so an unset term is 0, and the parcel writes it with writeInt rather than
     * writeString.
     */
    private int payTerm;
    private String settleDate;

    /**
     * Empty starting point for a status built with the setters.
     */
    public WarehousePayStatus() {
    }

    protected WarehousePayStatus(Parcel in) {
        groupID = in.readString();
        purchaserID = in.readString();
        shopId = in.readString();
        supportPay = in.readString();
        payee = in.readString();
        payType = in.readString();
        payTermType = in.readString();
        // Must sit at the same place as writeInt below; reading it in any other place, or as a
        // string, would misalign every later field.
        payTerm = in.readInt();
        settleDate = in.readString();
    }

    public static final Creator<WarehousePayStatus> CREATOR = new Creator<WarehousePayStatus>() {
        @Override
        public WarehousePayStatus createFromParcel(Parcel in) {
            return new WarehousePayStatus(in);
        }

        @Override
        public WarehousePayStatus[] newArray(int size) {
            return new WarehousePayStatus[size];
        }
    };

    public int getPayTerm() {
        return payTerm;
    }

    public String getPayTermType() {
        return payTermType;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayee() {
        return payee;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public String getSupportPay() {
        return supportPay;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setPayTerm(int payTerm) {
        this.payTerm = payTerm;
    }

    public void setPayTermType(String payTermType) {
        this.payTermType = payTermType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSupportPay(String supportPay) {
        this.supportPay = supportPay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupID);
        dest.writeString(purchaserID);
        dest.writeString(shopId);
        dest.writeString(supportPay);
        dest.writeString(payee);
        dest.writeString(payType);
        dest.writeString(payTermType);
        dest.writeInt(payTerm);
        dest.writeString(settleDate);
    }
}

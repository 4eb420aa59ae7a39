/*
 * Holds the settlement one 代仓 company set for a shop and carries it to another screen as a Parcel.
 * There is no public constructor and there are no setters, so instances come only from the
 * response or from the parcel. Its way codes differ from WarehousePayStatus.payType: online
 * payment is 3 here but 1 there, so values must be mapped, not copied, between the two.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The settlement the 代仓 company set for a shop when it collects the payment. settlementWay
 * holds the way codes joined by "," (1 货到付款, 2 账期支付, 3 线上支付, 4 卡支付); payTermType and
 * payTerm give the account period. Parcelable because the pay list screen receives it as an extra.
 */
public class WarehouseSettlementBean implements Parcelable {

    /**
     * For example "2,3" means 账期支付 and 线上支付.
     */
    private String settlementWay;
    private String payTermType;
    private int payTerm;

    /**
     * Same order as writeToParcel: the way, then the term type, then the int term.
     */
    protected WarehouseSettlementBean(Parcel in) {
        settlementWay = in.readString();
        payTermType = in.readString();
        payTerm = in.readInt();
    }

    public static final Creator<WarehouseSettlementBean> CREATOR = new Creator<WarehouseSettlementBean>() {
        @Override
        public WarehouseSettlementBean createFromParcel(Parcel in) {
            return new WarehouseSettlementBean(in);
        }

        @Override
        public WarehouseSettlementBean[] newArray(int size) {
            return new WarehouseSettlementBean[size];
        }
    };

    public int getPayTerm() {
        return payTerm;
    }

    public String getPayTermType() {
        return payTermType;
    }

    public String getSettlementWay() {
        return settlementWay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(settlementWay);
        dest.writeString(payTermType);
        dest.writeInt(payTerm);
    }
}

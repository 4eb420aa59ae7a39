/*
 * Holds a bank's name and number. writeToParcel and the Parcel constructor move both strings
 * across in the same order, name then number.
 */
package com.pelvatix.citymall.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bank of the bank list; handed between the bank list and the settlement step as a Parcelable.
 */
public class BankListBean implements Parcelable {

    private String bankName;
    private String bankNo;

    public BankListBean() {
    }

    /**
     * Must read in the order writeToParcel writes; swapping the two reads would put the number
     * into bankName.
     */
    protected BankListBean(Parcel in) {
        bankName = in.readString();
        bankNo = in.readString();
    }

    /**
     * Android finds this field by name to rebuild objects from a Parcel, so it must stay public
     * static final.
     */
    public static final Creator<BankListBean> CREATOR = new Creator<BankListBean>() {
        @Override
        public BankListBean createFromParcel(Parcel in) {
            return new BankListBean(in);
        }

        @Override
        public BankListBean[] newArray(int size) {
            return new BankListBean[size];
        }
    };

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(bankNo);
    }
}

/*
 * Set in full by the public constructor and never changed, since there are no setters. The parcel
 * constructor reads payType, qrCodeString, payMoney and payOrderNo in the same order writeToParcel
 * writes them.
 */
package com.pelvatix.citymall.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫码支付页的入参：支付方式、二维码内容（收银台地址）、金额和支付单号。
 */
public class PayQRCodeParams implements Parcelable {
    private String payType;
    private String qrCodeString;
    /**
     * A double, unlike PayBean's String total, so moving an amount between the two needs a parse
     * or a format.
     */
    private double payMoney;
    private String payOrderNo;

    public PayQRCodeParams(String payType, String qrCodeString, double payMoney, String payOrderNo) {
        this.payType = payType;
        this.qrCodeString = qrCodeString;
        this.payMoney = payMoney;
        this.payOrderNo = payOrderNo;
    }

    public String getPayType() {
        return payType;
    }

    public String getQrCodeString() {
        return qrCodeString;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public String getPayOrderNo() {
        return payOrderNo;
    }

    /**
     * The double sits between strings, so reordering this read without the matching write would
     * misread the data rather than fail cleanly.
     */
    protected PayQRCodeParams(Parcel in) {
        payType = in.readString();
        qrCodeString = in.readString();
        payMoney = in.readDouble();
        payOrderNo = in.readString();
    }

    public static final Creator<PayQRCodeParams> CREATOR = new Creator<PayQRCodeParams>() {
        @Override
        public PayQRCodeParams createFromParcel(Parcel in) {
            return new PayQRCodeParams(in);
        }

        @Override
        public PayQRCodeParams[] newArray(int size) {
            return new PayQRCodeParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payType);
        dest.writeString(qrCodeString);
        dest.writeDouble(payMoney);
        dest.writeString(payOrderNo);
    }
}

/*
 * The outer page holds a DealBean list and is not Parcelable itself, while each DealBean is, so
 * one transaction at a time can be passed in a Bundle.
 */
package com.pelvatix.citymall.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of the transactions of a wallet card.
 */
public class WalletCardDealListResp {

    /**
     * Returned as held; null when the reply has no list.
     */
    private List<DealBean> records;

    public List<DealBean> getRecords() {
        return records;
    }

    /**
     * One card transaction; tradeType 1 is a consumption, 2 a recharge, 3 a refund.
     */
    public static class DealBean implements Parcelable {

        /**
         * Amounts are strings, so any arithmetic on them needs parsing first.
         */
        private String cashAmount;
        private String giftAmount;
        private String remark;
        private String shopName;
        private String tradeAmount;
        private String tradeNo;
        private String tradeTime;
        /**
         * tradeType is the only int field; tradeTypeName is separate text that nothing here
         * derives from it.
         */
        private int tradeType;
        private String tradeTypeName;

        public DealBean() {
        }

        /**
         * Reads nine values in writeToParcel's order, the eighth of which, tradeType, is read with
         * readInt. Reading it as a string or moving it would shift tradeTypeName and corrupt the
         * result.
         */
        protected DealBean(Parcel in) {
            cashAmount = in.readString();
            giftAmount = in.readString();
            remark = in.readString();
            shopName = in.readString();
            tradeAmount = in.readString();
            tradeNo = in.readString();
            tradeTime = in.readString();
            tradeType = in.readInt();
            tradeTypeName = in.readString();
        }

        /**
         * Android rebuilds DealBean objects through this field, so it must stay public static
         * final and be named CREATOR.
         */
        public static final Creator<DealBean> CREATOR = new Creator<DealBean>() {
            @Override
            public DealBean createFromParcel(Parcel in) {
                return new DealBean(in);
            }

            @Override
            public DealBean[] newArray(int size) {
                return new DealBean[size];
            }
        };

        public String getCashAmount() {
            return cashAmount;
        }

        public String getGiftAmount() {
            return giftAmount;
        }

        public String getRemark() {
            return remark;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTradeAmount() {
            return tradeAmount;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public int getTradeType() {
            return tradeType;
        }

        public String getTradeTypeName() {
            return tradeTypeName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must match the Parcel constructor, with writeInt for tradeType between
         * tradeTime and tradeTypeName.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cashAmount);
            dest.writeString(giftAmount);
            dest.writeString(remark);
            dest.writeString(shopName);
            dest.writeString(tradeAmount);
            dest.writeString(tradeNo);
            dest.writeString(tradeTime);
            dest.writeInt(tradeType);
            dest.writeString(tradeTypeName);
        }
    }
}

/*
 * Holds a page number and the DetailsRecord list. The outer class is not Parcelable while each
 * DetailsRecord is, so single records can be put into an Intent or Bundle but the page as a whole
 * cannot be parceled.
 */
package com.pelvatix.citymall.bean.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of wallet details; pageNo is the page the server answered.
 */
public class DetailsListResp {

    private int pageNo;
    /**
     * records is returned as held, and is null if the reply has no list.
     */
    private List<DetailsRecord> records;

    public int getPageNo() {
        return pageNo;
    }

    public List<DetailsRecord> getRecords() {
        return records;
    }

    /**
     * One wallet record: accountTime is a server time (yyyy-MM-dd HH:mm:ss), delta the signed amount.
     */
    public static class DetailsRecord implements Parcelable {

        private String accountTime;
        private String businessNo;
        /**
         * delta and transAfterBalance are strings, so reading a sign or computing a sum needs
         * parsing before any arithmetic.
         */
        private String delta;
        private String payOrderNo;
        private String purchaserName;
        private String remark;
        private String shopName;
        private String transAfterBalance;
        private String transNo;
        private String transTypeDesc;

        /**
         * The empty constructor leaves all fields null.
         */
        public DetailsRecord() {
        }

        /**
         * Reads the ten strings in exactly the order writeToParcel writes them. A change to one
         * list must be made to the other as well, or every later field shifts by one.
         */
        protected DetailsRecord(Parcel in) {
            accountTime = in.readString();
            businessNo = in.readString();
            delta = in.readString();
            payOrderNo = in.readString();
            purchaserName = in.readString();
            remark = in.readString();
            shopName = in.readString();
            transAfterBalance = in.readString();
            transNo = in.readString();
            transTypeDesc = in.readString();
        }

        /**
         * Android rebuilds records from a Parcel through this field; newArray only allocates an
         * array of nulls.
         */
        public static final Creator<DetailsRecord> CREATOR = new Creator<DetailsRecord>() {
            @Override
            public DetailsRecord createFromParcel(Parcel in) {
                return new DetailsRecord(in);
            }

            @Override
            public DetailsRecord[] newArray(int size) {
                return new DetailsRecord[size];
            }
        };

        /**
         * There are getters only, so a record cannot be changed after it is built or unparceled.
         */
        public String getAccountTime() {
            return accountTime;
        }

        public String getBusinessNo() {
            return businessNo;
        }

        public String getDelta() {
            return delta;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public String getPurchaserName() {
            return purchaserName;
        }

        public String getRemark() {
            return remark;
        }

        public String getShopName() {
            return shopName;
        }

        public String getTransAfterBalance() {
            return transAfterBalance;
        }

        public String getTransNo() {
            return transNo;
        }

        public String getTransTypeDesc() {
            return transTypeDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes in field order, accountTime through transTypeDesc. For example, a record with
         * only remark set writes five nulls, then remark, then four nulls.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accountTime);
            dest.writeString(businessNo);
            dest.writeString(delta);
            dest.writeString(payOrderNo);
            dest.writeString(purchaserName);
            dest.writeString(remark);
            dest.writeString(shopName);
            dest.writeString(transAfterBalance);
            dest.writeString(transNo);
            dest.writeString(transTypeDesc);
        }
    }
}

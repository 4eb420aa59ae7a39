/*
 * Response for one page of deposit return records. Only the nested RecordsBean is Parcelable, so a
 * single record can be handed on while the page wrapper cannot. Its Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.pelvatix.citymall.bean.depositmanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of deposit return records; total counts the records of all pages.
 */
public class ReturnHistoryResp {

    /**
     * Counts all pages, so it can exceed records.size(): with 45 records shown 20 a page, the
     * first page lists 20 and total reads 45.
     */
    private int total;
    /**
     * Null when the response carried no records; check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One returned deposit item, handed to the detail screen as a Parcelable.
     */
    public static class RecordsBean implements Parcelable {

        /**
         * refundNum is kept as text while refundAmount is a double, so only the amount can be used
         * in arithmetic directly.
         */
        private String createTime;
        private String refundNum;
        private String productName;
        private String refundBillID;
        private String refundBillNo;
        private String subBillID;
        private String subBillNo;
        private String supplyShopName;
        private double refundAmount;

        /**
         * The only declared constructor, so within this code a record is built from a Parcel
         * through CREATOR. It reads eight strings and then one double, in the order writeToParcel
         * writes them.
         */
        protected RecordsBean(Parcel in) {
            createTime = in.readString();
            refundNum = in.readString();
            productName = in.readString();
            refundBillID = in.readString();
            refundBillNo = in.readString();
            subBillID = in.readString();
            subBillNo = in.readString();
            supplyShopName = in.readString();
            refundAmount = in.readDouble();
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRefundNum() {
            return refundNum;
        }

        public String getProductName() {
            return productName;
        }

        public String getRefundBillID() {
            return refundBillID;
        }

        public String getRefundBillNo() {
            return refundBillNo;
        }

        public String getSubBillID() {
            return subBillID;
        }

        public String getSubBillNo() {
            return subBillNo;
        }

        public String getSupplyShopName() {
            return supplyShopName;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        /**
         * 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here must match the Parcel constructor exactly, and the double must come
         * last in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createTime);
            dest.writeString(refundNum);
            dest.writeString(productName);
            dest.writeString(refundBillID);
            dest.writeString(refundBillNo);
            dest.writeString(subBillID);
            dest.writeString(subBillNo);
            dest.writeString(supplyShopName);
            dest.writeDouble(refundAmount);
        }

        /**
         * Required by Parcelable; the framework calls it to rebuild records and record arrays from
         * a Parcel.
         */
        public static final Creator<RecordsBean> CREATOR = new Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel in) {
                return new RecordsBean(in);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };
    }
}

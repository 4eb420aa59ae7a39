/*
 * Data types for a deposit listing response. An outer page holds a total and a list of RecordsBean
 * groups, and each group, keyed by group and supplying shop, has its own amount, count and list of
 * DepositListBean items. Only the item type can pass through an Android Parcel, and only eleven of
 * its fifteen fields travel that way; the outer and group types have no parcel support. Every
 * value is stored and returned exactly as set, with no checks, copying or derived totals.
 */
package com.pelvatix.citymall.bean.depositmanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Plain holder whose two fields start as 0 and null until they are set.
 */
public class DepositManagerListResp {

    /**
     * This outer total is separate from each RecordsBean's own total, and nothing here links the
     * two.
     */
    private int total;
    /**
     * The list is kept by reference, so changes made through getRecords show up in this object; it
     * stays null if never set.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One group of deposit items for a supplying shop; depositAmount and total are stored as given
     * and are not computed from depositList here.
     */
    public static class RecordsBean {

        private String groupID;
        private String groupName;
        private String supplyShopID;
        private double depositAmount;
        private int total;
        private String supplyShopName;
        private List<DepositListBean> depositList;

        public double getDepositAmount() {
            return depositAmount;
        }

        public List<DepositListBean> getDepositList() {
            return depositList;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getSupplyShopID() {
            return supplyShopID;
        }

        public String getSupplyShopName() {
            return supplyShopName;
        }

        public int getTotal() {
            return total;
        }

        public void setDepositAmount(double depositAmount) {
            this.depositAmount = depositAmount;
        }

        public void setDepositList(List<DepositListBean> depositList) {
            this.depositList = depositList;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setSupplyShopID(String supplyShopID) {
            this.supplyShopID = supplyShopID;
        }

        public void setSupplyShopName(String supplyShopName) {
            this.supplyShopName = supplyShopName;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One deposit item, also used as the submission element of ReturnDepositReq; it implements
         * Parcelable so it can be passed through an Android Parcel.
         */
        public static class DepositListBean implements Parcelable {

            private String productID;
            private String productName;
            private String productUnit;
            private double productPrice;
            private String imgUrl;
            private String supplyShopID;
            private String groupID;
            private String groupName;
            /**
             * refundableNum is a String while refundNum below is an int, so comparing them means
             * parsing refundableNum, which fails on null or non-numeric text.
             */
            private String refundableNum;
            private double refundableAmount;
            private String supplyShopName;
            private String purchaserID;
            private String purchaserShopID;
            private String purchaserShopName;
            /**
             * refundNum is not written to or read from a Parcel, so it is 0 after a round trip;
             * purchaserID, purchaserShopID and purchaserShopName likewise come back null.
             */
            private int refundNum;

            /**
             * Android finds this static CREATOR field by name to rebuild items; newArray returns
             * an array of nulls of the given size.
             */
            public static final Creator<DepositListBean> CREATOR = new Creator<DepositListBean>() {
                @Override
                public DepositListBean createFromParcel(Parcel in) {
                    return new DepositListBean(in);
                }

                @Override
                public DepositListBean[] newArray(int size) {
                    return new DepositListBean[size];
                }
            };

            /**
             * No-arg constructor for building an item through its setters, leaving every field at
             * null or 0.
             */
            public DepositListBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes: a String, a double, eight Strings,
             * then a double. Changing the order on one side only shifts every later field, so
             * swapping the first two reads would give refundableAmount the bytes written for
             * imgUrl.
             */
            protected DepositListBean(Parcel in) {
                imgUrl = in.readString();
                refundableAmount = in.readDouble();
                refundableNum = in.readString();
                supplyShopName = in.readString();
                groupName = in.readString();
                productID = in.readString();
                supplyShopID = in.readString();
                groupID = in.readString();
                productUnit = in.readString();
                productName = in.readString();
                productPrice = in.readDouble();
            }

            /**
             * Returns 0 because no field is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            public String getGroupID() {
                return groupID;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getProductID() {
                return productID;
            }

            public String getProductName() {
                return productName;
            }

            public double getProductPrice() {
                return productPrice;
            }

            public String getProductUnit() {
                return productUnit;
            }

            public String getPurchaserID() {
                return purchaserID;
            }

            public String getPurchaserShopID() {
                return purchaserShopID;
            }

            public String getPurchaserShopName() {
                return purchaserShopName;
            }

            public int getRefundNum() {
                return refundNum;
            }

            public double getRefundableAmount() {
                return refundableAmount;
            }

            public String getRefundableNum() {
                return refundableNum;
            }

            public String getSupplyShopID() {
                return supplyShopID;
            }

            public String getSupplyShopName() {
                return supplyShopName;
            }

            public void setGroupID(String groupID) {
                this.groupID = groupID;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setProductID(String productID) {
                this.productID = productID;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductPrice(double productPrice) {
                this.productPrice = productPrice;
            }

            public void setProductUnit(String productUnit) {
                this.productUnit = productUnit;
            }

            public void setPurchaserID(String purchaserID) {
                this.purchaserID = purchaserID;
            }

            public void setPurchaserShopID(String purchaserShopID) {
                this.purchaserShopID = purchaserShopID;
            }

            public void setPurchaserShopName(String purchaserShopName) {
                this.purchaserShopName = purchaserShopName;
            }

            public void setRefundNum(int refundNum) {
                this.refundNum = refundNum;
            }

            public void setRefundableAmount(double refundableAmount) {
                this.refundableAmount = refundableAmount;
            }

            public void setRefundableNum(String refundableNum) {
                this.refundableNum = refundableNum;
            }

            public void setSupplyShopID(String supplyShopID) {
                this.supplyShopID = supplyShopID;
            }

            public void setSupplyShopName(String supplyShopName) {
                this.supplyShopName = supplyShopName;
            }

            /**
             * flags is ignored; these eleven writes mirror the Parcel constructor field for field,
             * and any field added to the parcel must go into both at the same position.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(imgUrl);
                dest.writeDouble(refundableAmount);
                dest.writeString(refundableNum);
                dest.writeString(supplyShopName);
                dest.writeString(groupName);
                dest.writeString(productID);
                dest.writeString(supplyShopID);
                dest.writeString(groupID);
                dest.writeString(productUnit);
                dest.writeString(productName);
                dest.writeDouble(productPrice);
            }
        }
    }
}

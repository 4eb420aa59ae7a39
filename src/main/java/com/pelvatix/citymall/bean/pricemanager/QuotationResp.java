/*
 * Models a paged reply of quotation bills: a list of RecordsBean bills, an int total, and six int
 * status codes that are matched against each bill's billStatus. RecordsBean keeps every field as a
 * String except billStatus, and it implements Parcelable, so a single bill can be passed through
 * an Android Bundle or Intent. writeToParcel and the Parcel constructor work as a pair and must
 * write and read the same values in the same order.
 */
package com.pelvatix.citymall.bean.pricemanager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Plain holder with no Parcelable or Serializable support of its own. Only the RecordsBean items
 * inside it can be written to a Parcel.
 */
public class QuotationResp {
    /**
     * 待审核
     */
    public static final int BILL_STATUS_NO_AUDIT = 1;
    /**
     * 已审核
     */
    public static final int BILL_STATUS_AUDIT = 2;
    /**
     * 驳回
     */
    public static final int BILL_STATUS_REJECT = 3;
    /**
     * 撤销
     */
    public static final int BILL_STATUS_CANCEL = 4;
    /**
     * 过期
     */
    public static final int BILL_STATUS_EXPIRE = 5;
    /**
     * 废弃
     */
    public static final int BILL_STATUS_ABANDON = 6;

    /**
     * Has no initializer, so getRecords returns null until a list is set. Callers must check for
     * null before iterating.
     */
    private List<RecordsBean> records;
    /**
     * Stored on its own and never derived from records, so it can differ from records.size().
     * Nothing in this class keeps the two in step.
     */
    private int     totalSize;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * 单据
     */
    public static class RecordsBean implements Parcelable {
        /**
         * Every field here is a String except billStatus, including productNum, the shop id fields
         * and the date and time fields. Any parsing or comparison of those values is left to the
         * caller.
         */
        private String priceEndDate;
        private String reason;
        private String auditBy;
        private String billType;
        private String groupID;
        private String shopName;
        private String billDate;
        private String productNum;
        private String purchaserName;
        private String priceStartDate;
        private String billCreateTime;
        private String groupName;
        private String purchaserID;
        private String auditTime;
        private String shopIDs;
        /**
         * The only non-String field and the value compared against the BILL_STATUS constants. It
         * is also the only value written with writeInt, and it sits 16th of the 21 parcelled
         * values.
         */
        private int billStatus;
        private String billRemark;
        private String shopIDNum;
        private String id;
        private String billNo;
        private String billCreateBy;

        public String getAuditBy() {
            return auditBy;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getBillCreateBy() {
            return billCreateBy;
        }

        public String getBillCreateTime() {
            return billCreateTime;
        }

        public String getBillDate() {
            return billDate;
        }

        public String getBillNo() {
            return billNo;
        }

        public String getBillRemark() {
            return billRemark;
        }

        public int getBillStatus() {
            return billStatus;
        }

        public String getBillType() {
            return billType;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getId() {
            return id;
        }

        public String getPriceEndDate() {
            return priceEndDate;
        }

        public String getPriceStartDate() {
            return priceStartDate;
        }

        public String getProductNum() {
            return productNum;
        }

        public String getPurchaserID() {
            return purchaserID;
        }

        public String getPurchaserName() {
            return purchaserName;
        }

        public String getReason() {
            return reason;
        }

        public String getShopIDNum() {
            return shopIDNum;
        }

        public String getShopIDs() {
            return shopIDs;
        }

        public String getShopName() {
            return shopName;
        }

        public void setAuditBy(String auditBy) {
            this.auditBy = auditBy;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setBillCreateBy(String billCreateBy) {
            this.billCreateBy = billCreateBy;
        }

        public void setBillCreateTime(String billCreateTime) {
            this.billCreateTime = billCreateTime;
        }

        public void setBillDate(String billDate) {
            this.billDate = billDate;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public void setBillRemark(String billRemark) {
            this.billRemark = billRemark;
        }

        public void setBillStatus(int billStatus) {
            this.billStatus = billStatus;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPriceEndDate(String priceEndDate) {
            this.priceEndDate = priceEndDate;
        }

        public void setPriceStartDate(String priceStartDate) {
            this.priceStartDate = priceStartDate;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public void setPurchaserName(String purchaserName) {
            this.purchaserName = purchaserName;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setShopIDNum(String shopIDNum) {
            this.shopIDNum = shopIDNum;
        }

        public void setShopIDs(String shopIDs) {
            this.shopIDs = shopIDs;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor, which is the case the
            // CONTENTS_FILE_DESCRIPTOR flag exists for.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes 15 strings, then billStatus as an int, then 5 more strings. A Parcel stores
            // no field names, so the reading constructor must follow exactly this order and these
            // types, or every later value lands in the wrong field. A new field has to be added at
            // the same position in both places. Null strings are written with a marker and read
            // back as null.
            dest.writeString(this.priceEndDate);
            dest.writeString(this.reason);
            dest.writeString(this.auditBy);
            dest.writeString(this.billType);
            dest.writeString(this.groupID);
            dest.writeString(this.shopName);
            dest.writeString(this.billDate);
            dest.writeString(this.productNum);
            dest.writeString(this.purchaserName);
            dest.writeString(this.priceStartDate);
            dest.writeString(this.billCreateTime);
            dest.writeString(this.groupName);
            dest.writeString(this.purchaserID);
            dest.writeString(this.auditTime);
            dest.writeString(this.shopIDs);
            dest.writeInt(this.billStatus);
            dest.writeString(this.billRemark);
            dest.writeString(this.shopIDNum);
            dest.writeString(this.id);
            dest.writeString(this.billNo);
            dest.writeString(this.billCreateBy);
        }

        /**
         * No-argument constructor that leaves every String null and billStatus 0, for building a
         * bill field by field through the setters.
         */
        public RecordsBean() {
        }

        /**
         * Rebuilds a bill by reading values in the order writeToParcel wrote them. It is
         * protected, so outside code unparcels through CREATOR instead.
         */
        protected RecordsBean(Parcel in) {
            this.priceEndDate = in.readString();
            this.reason = in.readString();
            this.auditBy = in.readString();
            this.billType = in.readString();
            this.groupID = in.readString();
            this.shopName = in.readString();
            this.billDate = in.readString();
            this.productNum = in.readString();
            this.purchaserName = in.readString();
            this.priceStartDate = in.readString();
            this.billCreateTime = in.readString();
            this.groupName = in.readString();
            this.purchaserID = in.readString();
            this.auditTime = in.readString();
            this.shopIDs = in.readString();
            // This readInt must stay at the same position as writeInt in writeToParcel; moving it
            // shifts every later read.
            this.billStatus = in.readInt();
            this.billRemark = in.readString();
            this.shopIDNum = in.readString();
            this.id = in.readString();
            this.billNo = in.readString();
            this.billCreateBy = in.readString();
        }

        /**
         * Android looks up this public static field by the name CREATOR when unparcelling, so its
         * name, modifiers and type must stay as they are.
         */
        public static final Parcelable.Creator<RecordsBean> CREATOR = new Parcelable.Creator<RecordsBean>() {
            @Override
            public RecordsBean createFromParcel(Parcel source) {
                return new RecordsBean(source);
            }

            @Override
            public RecordsBean[] newArray(int size) {
                return new RecordsBean[size];
            }
        };
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}

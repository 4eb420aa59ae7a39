/*
 * Carries the details of one bill, including its totals, payment days, parties and a list of
 * record lines, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * the scalar fields one after another, and the protected Parcel constructor reads them back in
 * exactly the same sequence. CREATOR exposes that constructor to the platform, so unparcelling
 * runs CREATOR.createFromParcel and then the constructor. The getters and setters read and replace
 * fields directly, with no checks. The nested RecordsBean is a separate plain holder for one line
 * of the records list.
 */
package com.pelvatix.citymall.bean.bill;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BillInfoResp implements Parcelable {

    /**
     * actionTime : 2018-05-29 09:38:07
     * shopName : 测试店铺名称
     * billNum : 551
     * totalIncomeAmount : 7414.11
     * billCreateTime : 2018-05-03
     * supplyShopName : 供货单位名称
     * createby : 操作人
     * pdfUrl : pdf下载地址
     * groupLogoUrl : 战队logoURL
     * purchaserID : 采购单位ID
     * isConfirm : 1
     * paymentDay : 预结款日
     * settlementStatus : 2
     * action : 2
     * id : 764
     * startPaymentDay : 开始结款日
     * endPaymentDay : 结束结款日
     * billStatementNo : 793732603R220027654017
     * supplyShopID : 630250
     * groupID : 629951
     * purchaserName : 采购单位名称
     * accountDayFlag : 月结
     * totalAmount : 6841.7
     * groupName : 供货单位名称
     * createTime : 2018-06-07 16:01:40
     * shopID : 630250
     * totalRefundAmount : 1696.58
     * paymentSettleDay : 付款结算日
     * payee : 2
     * billStatementFlag : 0
     * objection : 异议原因
     * records : [{"refundBillID":"630250","refundBillNo":"630250","refundDate":"2018-05-05","refundTotalAmount":749.93,"billTotalAmount":299971,"subBillDate":"2018-05-02","subBillID":"630250","subBillNo":"2018050245496113"},{"refundBillID":"630250","refundBillNo":"630250","refundDate":"2018-05-05","refundTotalAmount":749.93,"billTotalAmount":299971,"subBillDate":"2018-05-029999","subBillID":"630250","subBillNo":"2018050245496113"}]
     */

    /**
     * 会话待确认
     */
    public static final int CONFIRM_NO = 1;
    /**
     * 会话已确认
     */
    public static final int CONFIRM_YES = 2;

    /**
     * Fields are declared in the same order writeToParcel writes them and the Parcel constructor
     * reads them; keeping all three lists aligned makes a mismatch easy to spot when a field is
     * added.
     */
    private String actionTime;
    private String shopName;
    /**
     * billNum, isConfirm, settlementStatus, action, payee and billStatementFlag are ints and the
     * three amounts are doubles, so each reads 0 until set, while every String field reads null.
     */
    private int billNum;
    private double totalIncomeAmount;
    private String billCreateTime;
    private String supplyShopName;
    private String createby;
    private String pdfUrl;
    private String groupLogoUrl;
    private String purchaserID;
    /**
     * isConfirm starts at 0, which matches neither CONFIRM_NO (1) nor CONFIRM_YES (2), so a check
     * against those constants treats a never-set value as neither; the constants are compile-time
     * values, copied into calling code when it is compiled.
     */
    private int isConfirm;
    private String paymentDay;
    private int settlementStatus;
    private int action;
    /**
     * id is held as a String, not a number, and is parcelled with writeString like the other text
     * fields.
     */
    private String id;
    private String startPaymentDay;
    private String endPaymentDay;
    private String billStatementNo;
    /**
     * actionBy has no entry in the field notes above; it sits between billStatementNo and
     * supplyShopID in both parcel methods.
     */
    private String actionBy;
    private String supplyShopID;
    private String groupID;
    private String purchaserName;
    private String accountDayFlag;
    private double totalAmount;
    private String groupName;
    private String createTime;
    private String shopID;
    private double totalRefundAmount;
    private String paymentSettleDay;
    private int payee;
    private int billStatementFlag;
    private String objection;
    /**
     * setRecords stores the caller's list reference as given, and getRecords hands the same
     * reference back, so changes made through either side show in this object.
     */
    private List<RecordsBean> records;

    /**
     * Rebuilds a bill from a Parcel by reading each field with the reader for its type, in the
     * exact order writeToParcel wrote them. A Parcel carries no field names, so adding, removing
     * or reordering a read here without the same change in writeToParcel makes every later value
     * come from the wrong bytes. It is protected, so outside code goes through CREATOR.
     */
    protected BillInfoResp(Parcel in) {
        // readString returns null where writeString wrote a null, so null text fields come back as
        // null.
        actionTime = in.readString();
        shopName = in.readString();
        // Each readInt or readDouble must line up with a writeInt or writeDouble at the same
        // position; these values carry no type tag, so a double read as an int misplaces
        // everything after it.
        billNum = in.readInt();
        totalIncomeAmount = in.readDouble();
        billCreateTime = in.readString();
        supplyShopName = in.readString();
        createby = in.readString();
        pdfUrl = in.readString();
        groupLogoUrl = in.readString();
        purchaserID = in.readString();
        isConfirm = in.readInt();
        paymentDay = in.readString();
        settlementStatus = in.readInt();
        action = in.readInt();
        id = in.readString();
        startPaymentDay = in.readString();
        endPaymentDay = in.readString();
        billStatementNo = in.readString();
        actionBy = in.readString();
        supplyShopID = in.readString();
        groupID = in.readString();
        purchaserName = in.readString();
        accountDayFlag = in.readString();
        totalAmount = in.readDouble();
        groupName = in.readString();
        createTime = in.readString();
        shopID = in.readString();
        totalRefundAmount = in.readDouble();
        paymentSettleDay = in.readString();
        payee = in.readInt();
        billStatementFlag = in.readInt();
        // objection is the last value read, and it must stay last to match writeToParcel.
        objection = in.readString();
    }

    /**
     * Getters return fields as stored, with no formatting; date and time fields such as actionTime
     * come back as the raw strings that were set.
     */
    public String getAccountDayFlag() {
        return accountDayFlag;
    }

    public int getAction() {
        return action;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public int getBillNum() {
        return billNum;
    }

    public int getBillStatementFlag() {
        return billStatementFlag;
    }

    public String getBillStatementNo() {
        return billStatementNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateby() {
        return createby;
    }

    public String getEndPaymentDay() {
        return endPaymentDay;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupLogoUrl() {
        return groupLogoUrl;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public String getObjection() {
        return objection;
    }

    public int getPayee() {
        return payee;
    }

    public String getPaymentDay() {
        return paymentDay;
    }

    public String getPaymentSettleDay() {
        return paymentSettleDay;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    /**
     * Returns null when records was never set, so code iterating it needs a null check.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getSettlementStatus() {
        return settlementStatus;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStartPaymentDay() {
        return startPaymentDay;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotalIncomeAmount() {
        return totalIncomeAmount;
    }

    public double getTotalRefundAmount() {
        return totalRefundAmount;
    }

    /**
     * Setters overwrite a field with no validation, so any int is accepted for the status fields
     * and empty strings are kept as given.
     */
    public void setAccountDayFlag(String accountDayFlag) {
        this.accountDayFlag = accountDayFlag;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setBillCreateTime(String billCreateTime) {
        this.billCreateTime = billCreateTime;
    }

    public void setBillNum(int billNum) {
        this.billNum = billNum;
    }

    public void setBillStatementFlag(int billStatementFlag) {
        this.billStatementFlag = billStatementFlag;
    }

    public void setBillStatementNo(String billStatementNo) {
        this.billStatementNo = billStatementNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setEndPaymentDay(String endPaymentDay) {
        this.endPaymentDay = endPaymentDay;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupLogoUrl(String groupLogoUrl) {
        this.groupLogoUrl = groupLogoUrl;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accepts any int, not only CONFIRM_NO or CONFIRM_YES.
     */
    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public void setObjection(String objection) {
        this.objection = objection;
    }

    public void setPayee(int payee) {
        this.payee = payee;
    }

    public void setPaymentDay(String paymentDay) {
        this.paymentDay = paymentDay;
    }

    public void setPaymentSettleDay(String paymentSettleDay) {
        this.paymentSettleDay = paymentSettleDay;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSettlementStatus(int settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStartPaymentDay(String startPaymentDay) {
        this.startPaymentDay = startPaymentDay;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalIncomeAmount(double totalIncomeAmount) {
        this.totalIncomeAmount = totalIncomeAmount;
    }

    public void setTotalRefundAmount(double totalRefundAmount) {
        this.totalRefundAmount = totalRefundAmount;
    }

    /**
     * Returns 0 because every parcelled field is a String, int or double, none a file descriptor,
     * so the CONTENTS_FILE_DESCRIPTOR bit is left unset.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(actionTime);
        dest.writeString(shopName);
        dest.writeInt(billNum);
        dest.writeDouble(totalIncomeAmount);
        dest.writeString(billCreateTime);
        dest.writeString(supplyShopName);
        dest.writeString(createby);
        dest.writeString(pdfUrl);
        dest.writeString(groupLogoUrl);
        dest.writeString(purchaserID);
        dest.writeInt(isConfirm);
        dest.writeString(paymentDay);
        dest.writeInt(settlementStatus);
        dest.writeInt(action);
        dest.writeString(id);
        dest.writeString(startPaymentDay);
        dest.writeString(endPaymentDay);
        dest.writeString(billStatementNo);
        dest.writeString(actionBy);
        dest.writeString(supplyShopID);
        dest.writeString(groupID);
        dest.writeString(purchaserName);
        dest.writeString(accountDayFlag);
        dest.writeDouble(totalAmount);
        dest.writeString(groupName);
        dest.writeString(createTime);
        dest.writeString(shopID);
        dest.writeDouble(totalRefundAmount);
        dest.writeString(paymentSettleDay);
        dest.writeInt(payee);
        dest.writeInt(billStatementFlag);
        dest.writeString(objection);
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparcelling, so it must keep
     * that name and stay public and static.
     */
    public static final Parcelable.Creator<BillInfoResp> CREATOR = new Parcelable.Creator<BillInfoResp>() {
        @Override
        public BillInfoResp createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the fields in write order.
            return new BillInfoResp(in);
        }

        @Override
        public BillInfoResp[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for Parcel to use when
            // reading arrays of this type.
            return new BillInfoResp[size];
        }
    };

    /**
     * Holds one record line with plain getters and setters. Unlike the outer class, it does not
     * implement Parcelable. Its simple name is shared with BillListResp.RecordsBean, a different
     * type, so code importing it must pick the right outer class.
     */
    public static class RecordsBean {
        /**
         * refundBillID : 630250
         * refundBillNo : 630250
         * refundDate : 2018-05-05
         * refundTotalAmount : 749.93
         * billTotalAmount : 299971.0
         * subBillDate : 2018-05-02
         * subBillID : 630250
         * subBillNo : 2018050245496113
         */

        private String refundBillID;
        private String refundBillNo;
        private String refundDate;
        /**
         * refundTotalAmount and billTotalAmount are doubles that read 0.0 until set, while the id,
         * number and date fields are Strings that read null.
         */
        private double refundTotalAmount;
        private double billTotalAmount;
        /**
         * subBillDate and refundDate are kept as the strings received; nothing here parses or
         * checks them as dates.
         */
        private String subBillDate;
        private String subBillID;
        private String subBillNo;

        public double getBillTotalAmount() {
            return billTotalAmount;
        }

        public String getRefundBillID() {
            return refundBillID;
        }

        public String getRefundBillNo() {
            return refundBillNo;
        }

        public String getRefundDate() {
            return refundDate;
        }

        public double getRefundTotalAmount() {
            return refundTotalAmount;
        }

        public String getSubBillDate() {
            return subBillDate;
        }

        public String getSubBillID() {
            return subBillID;
        }

        public String getSubBillNo() {
            return subBillNo;
        }

        public void setBillTotalAmount(double billTotalAmount) {
            this.billTotalAmount = billTotalAmount;
        }

        public void setRefundBillID(String refundBillID) {
            this.refundBillID = refundBillID;
        }

        public void setRefundBillNo(String refundBillNo) {
            this.refundBillNo = refundBillNo;
        }

        public void setRefundDate(String refundDate) {
            this.refundDate = refundDate;
        }

        public void setRefundTotalAmount(double refundTotalAmount) {
            this.refundTotalAmount = refundTotalAmount;
        }

        public void setSubBillDate(String subBillDate) {
            this.subBillDate = subBillDate;
        }

        public void setSubBillID(String subBillID) {
            this.subBillID = subBillID;
        }

        public void setSubBillNo(String subBillNo) {
            this.subBillNo = subBillNo;
        }
    }
}

/*
 * Holds one page of a bill list result: the records for the page, a total count and two summed
 * amounts. Each record is a nested RecordsBean with plain getters and setters. Nothing here
 * computes the totals or checks them against the records: the sums arrive already set, and the
 * list is held by reference.
 */
package com.pelvatix.citymall.bean.bill;

import java.util.List;

public class BillListResp {

    /**
     * records is null until setRecords is called; setRecords keeps the caller's list and
     * getRecords returns that same list, so edits through either side show in this object.
     */
    private List<RecordsBean> records;
    /**
     * totalCount is a String, not a number, so callers needing a count must parse it, and
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String totalCount;
    /**
     * Both summed amounts are doubles that read 0.0 when never set, which cannot be told apart
     * from a real zero total.
     */
    private double totalNoSettlementAmount;
    private double totalSettlementAmount;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Returns the count text as stored; it is not derived from records, so nothing here ties it to
     * records.size().
     */
    public String getTotalCount() {
        return totalCount;
    }

    public double getTotalNoSettlementAmount() {
        return totalNoSettlementAmount;
    }

    public double getTotalSettlementAmount() {
        return totalSettlementAmount;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalNoSettlementAmount(double totalNoSettlementAmount) {
        this.totalNoSettlementAmount = totalNoSettlementAmount;
    }

    public void setTotalSettlementAmount(double totalSettlementAmount) {
        this.totalSettlementAmount = totalSettlementAmount;
    }


    /**
     * Carries most fields of BillInfoResp, but not totalIncomeAmount, pdfUrl, totalRefundAmount,
     * paymentSettleDay or records. It does not implement Parcelable, so an entry cannot be put
     * into a Bundle as a Parcelable without first copying its values into a type that does.
     */
    public static class RecordsBean {

        private String accountDayFlag;
        /**
         * action, billNum, billStatementFlag, isConfirm, payee and settlementStatus are ints that
         * read 0 until set, and every String field reads null.
         */
        private int action;
        private String actionBy;
        private String actionTime;
        private String billCreateTime;
        private int billNum;
        private int billStatementFlag;
        private String billStatementNo;
        private String createTime;
        private String createby;
        private String endPaymentDay;
        private String groupID;
        private String groupLogoUrl;
        private String groupName;
        /**
         * id is a String, the same type as BillInfoResp's id, so a record's id can be handed to it
         * without conversion.
         */
        private String id;
        private int isConfirm;
        private String objection;
        private int payee;
        private String paymentDay;
        private String purchaserID;
        private String purchaserName;
        private int settlementStatus;
        private String shopID;
        private String shopName;
        private String startPaymentDay;
        private String supplyShopID;
        private String supplyShopName;
        /**
         * totalAmount is the only amount on a list record; the income and refund totals exist only
         * on BillInfoResp.
         */
        private double totalAmount;

        /**
         * Each getter returns its field unchanged; date and time values come back as the raw
         * strings that were set.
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

        public String getPurchaserID() {
            return purchaserID;
        }

        public String getPurchaserName() {
            return purchaserName;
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

        /**
         * Each setter overwrites its field with no validation or trimming, so empty strings and
         * any int values are kept as given.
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

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public void setPurchaserName(String purchaserName) {
            this.purchaserName = purchaserName;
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

        /**
         * Stores the amount as given; negative or NaN values are not rejected.
         */
        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}

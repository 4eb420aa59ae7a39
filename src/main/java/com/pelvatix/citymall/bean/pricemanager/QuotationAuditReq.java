/*
 * Request to approve or reject a quotation bill identified by billID and billNo. It carries a
 * free-text reason and an int reviewType.
 */
package com.pelvatix.citymall.bean.pricemanager;

public class QuotationAuditReq {
    /**
     * The reviewType values are TYPE_AGREE, 1, and TYPE_REJECT, 2. An unset reviewType stays 0,
     * which matches neither constant.
     */
    public static final int TYPE_AGREE = 1;
    public static final int TYPE_REJECT = 2;

    private String billID;
    private String billNo;
    private String billStatus;
    private String reason;
    private int reviewType;

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public String getReason() {
        return reason;
    }

    public int getReviewType() {
        return reviewType;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }
}

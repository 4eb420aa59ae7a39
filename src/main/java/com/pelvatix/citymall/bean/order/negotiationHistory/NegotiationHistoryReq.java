/*
 * Carries the two IDs a negotiation history request needs. Both are Strings, so long values like
 * those in the sample above keep every digit, and each stays null until its setter runs.
 */
package com.pelvatix.citymall.bean.order.negotiationHistory;

public class NegotiationHistoryReq {


    /**
     * refundBillID : 100001700048645
     * subBillID : 100001700048632
     */

    private String refundBillID;
    private String subBillID;

    public String getRefundBillID() {
        return refundBillID;
    }

    public String getSubBillID() {
        return subBillID;
    }

    public void setRefundBillID(String refundBillID) {
        this.refundBillID = refundBillID;
    }

    public void setSubBillID(String subBillID) {
        this.subBillID = subBillID;
    }
}

/*
 * Request carrying the sub-order id whose remaining payment time is wanted.
 */
package com.pelvatix.citymall.bean.order.payCountdown;

public class PayCountDownReq {
    private String subBillID;

    public String getSubBillID() {
        return subBillID;
    }

    public void setSubBillID(String subBillID) {
        this.subBillID = subBillID;
    }
}

/*
 * Holds a refund bill type and a sub-bill ID as a plain bean; refundBillType defaults to 0 and
 * subBillID to null until set.
 */
package com.pelvatix.citymall.bean.order.afterSales;

public class AfterSalesReq {

    private int refundBillType;
    private String subBillID;

    public int getRefundBillType() {
        return refundBillType;
    }

    public String getSubBillID() {
        return subBillID;
    }

    public void setRefundBillType(int refundBillType) {
        this.refundBillType = refundBillType;
    }

    public void setSubBillID(String subBillID) {
        this.subBillID = subBillID;
    }
}

/*
 * Result of rejecting or confirming an order. It carries the payment type and the total amount,
 * for example payType 1 with totalAmount 0.12.
 */
package com.pelvatix.citymall.bean.order.rejectOrConfirm;

public class RejectOrConfirmResp {

    /**
     * payType : 1
     * totalAmount : 0.12
     */

    private int payType;
    /**
     * totalAmount is a double, so a value such as 0.12 is held only approximately in binary.
     */
    private double totalAmount;

    public int getPayType() {
        return payType;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}

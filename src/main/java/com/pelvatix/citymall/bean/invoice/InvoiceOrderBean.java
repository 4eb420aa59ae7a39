/*
 * Read-only holder for one bill from the invoice queries. It has no setters or constructor, so its
 * fields keep their defaults (null, 0, 0.0) unless they are filled by reflection.
 */
package com.pelvatix.citymall.bean.invoice;

/**
 * 可开票（或已关联发票）的一张单据。billType 1 为订单，其他为退款单（金额为负）。
 */
public class InvoiceOrderBean {
    private String billID;
    private String billNo;
    private int billType;
    /**
     * amount is a binary double, so adding several bills can show rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double amount;
    private String billCreateTime;
    private int payType;
    private int paymentWay;

    public String getBillID() {
        return billID;
    }

    public String getBillNo() {
        return billNo;
    }

    public int getBillType() {
        return billType;
    }

    public double getAmount() {
        return amount;
    }

    public String getBillCreateTime() {
        return billCreateTime;
    }

    public int getPayType() {
        return payType;
    }

    public int getPaymentWay() {
        return paymentWay;
    }
}

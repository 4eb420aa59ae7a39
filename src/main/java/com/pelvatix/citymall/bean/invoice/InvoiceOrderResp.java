/*
 * Holds one page of invoice order rows together with three double totals and an int count, with
 * the rows accepted under either of two property names, list or records.
 */
package com.pelvatix.citymall.bean.invoice;

import java.util.List;

public class InvoiceOrderResp {

    private double invoinceAmount;
    private double refundAmount;
    private double orderAmount;
    private int total;
    /**
     * Takes priority in getList: records is returned only when this is null.
     */
    private List<InvoiceOrderBean> list;

    public void setRecords(List<InvoiceOrderBean> records) {
        this.records = records;
    }

    /**
     * Has a setter but no getter of its own, so it is read back only through getList.
     */
    private List<InvoiceOrderBean> records;

    public double getInvoinceAmount() {
        return invoinceAmount;
    }

    public void setInvoinceAmount(double invoinceAmount) {
        this.invoinceAmount = invoinceAmount;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    // Falls back to records when the response carries no list
    public List<InvoiceOrderBean> getList() {
        return list == null ? records : list;
    }

    /**
     * Passing null here makes getList return records again.
     */
    public void setList(List<InvoiceOrderBean> list) {
        this.list = list;
    }


}

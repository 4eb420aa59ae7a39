/*
 * One row of a sectioned list of committed orders: either a header row with a title string or an
 * item row wrapping an OrderCommitListResp.ListBean.
 */
package com.pelvatix.citymall.bean.cart;

import com.chad.library.adapter.base.entity.SectionEntity;

public class WrapperSuccessOrder extends SectionEntity<OrderCommitListResp.ListBean> {
    /**
     * Neither constructor fills amount, payType or subbillNum, so they read 0 until their setters
     * are called.
     */
    private double amount;
    private int payType;
    private int subbillNum;

    public WrapperSuccessOrder(OrderCommitListResp.ListBean listBean) {
        super(listBean);
    }

    public WrapperSuccessOrder(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public double getAmount() {
        return amount;
    }

    public int getPayType() {
        return payType;
    }

    public int getSubbillNum() {
        return subbillNum;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setSubbillNum(int subbillNum) {
        this.subbillNum = subbillNum;
    }
}

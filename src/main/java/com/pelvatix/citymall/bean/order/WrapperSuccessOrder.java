/*
 * Wraps OrderAddResp.OrderAddBean as a SectionEntity for a sectioned list. The two-argument
 * constructor builds a header row from a title string, and the one-argument constructor builds an
 * item row holding one OrderAddBean. amount, payType and subbillNum are extra values set
 * separately; they default to 0 and are not filled by either constructor.
 */
package com.pelvatix.citymall.bean.order;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.pelvatix.citymall.bean.order.orderAdd.OrderAddResp;

public class WrapperSuccessOrder extends SectionEntity<OrderAddResp.OrderAddBean> {

    private double amount;
    private int payType;
    private int subbillNum;


    public WrapperSuccessOrder(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public WrapperSuccessOrder(OrderAddResp.OrderAddBean orderAddBean) {
        super(orderAddBean);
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

/*
 * Write-only request filled through setters. groupList is stored by reference, so it can be the
 * same list a PayBean holds.
 */
package com.pelvatix.citymall.bean.cart;

import java.util.List;

/**
 * 结算支付方式列表请求（101089）。
 */
public class PayListReq {
    private String payType;
    private String source;
    private String purchaserID;
    private List<PayBean.GroupList> groupList;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setGroupList(List<PayBean.GroupList> groupList) {
        this.groupList = groupList;
    }
}

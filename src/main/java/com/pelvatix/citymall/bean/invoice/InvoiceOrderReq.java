/*
 * Write-only request body filled through setters. It has no getters, so its values leave the
 * object only when it is serialized.
 */
package com.pelvatix.citymall.bean.invoice;

import java.util.List;

/**
 * 查询可开票订单（103147）：供应商集团、采购门店和业务日期范围。
 */
public class InvoiceOrderReq {
    private String groupID;
    /**
     * The setter stores the caller's list itself, so changing that list later also changes what
     * this request sends.
     */
    private List<String> shopIDList;
    private String subBillDateStart;
    private String subBillDateEnd;

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setShopIDList(List<String> shopIDList) {
        this.shopIDList = shopIDList;
    }

    public void setSubBillDateStart(String subBillDateStart) {
        this.subBillDateStart = subBillDateStart;
    }

    public void setSubBillDateEnd(String subBillDateEnd) {
        this.subBillDateEnd = subBillDateEnd;
    }
}

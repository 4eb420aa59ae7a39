/*
 * Write-only request holding a single group id, which has a setter and no getter.
 */
package com.pelvatix.citymall.bean.order.afterSales;

/**
 * 查询供应商（集团）售后时效的请求。
 */
public class AgingReq {

    private String groupID;

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }
}

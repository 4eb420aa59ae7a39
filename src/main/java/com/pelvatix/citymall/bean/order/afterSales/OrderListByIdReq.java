/*
 * Holds two paging ints, a subBillID String and an int flag, with plain accessors and no
 * validation, so a new instance reads 0, 0, null, 0. Here subBillID is a String, unlike the int
 * elsewhere.
 */
package com.pelvatix.citymall.bean.order.afterSales;

public class OrderListByIdReq {
    private int pageNum;
    private int pageSize;
    private String subBillID;
    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSubBillID() {
        return subBillID;
    }

    public void setSubBillID(String subBillID) {
        this.subBillID = subBillID;
    }
}

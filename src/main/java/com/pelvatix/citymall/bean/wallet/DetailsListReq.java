/*
 * Write-only paging request; setters store each value as given.
 */
package com.pelvatix.citymall.bean.wallet;

/**
 * One page of the wallet details of a settle unit between two dates (yyyy-MM-dd).
 */
public class DetailsListReq {

    /**
     * The dates are plain strings; nothing here checks their format or that beginTime is not after
     * endTime.
     */
    private String beginTime;
    private String endTime;
    /**
     * pageNo and pageSize stay 0 when not set.
     */
    private int pageNo;
    private int pageSize;
    private String settleUnitID;

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSettleUnitID(String settleUnitID) {
        this.settleUnitID = settleUnitID;
    }
}

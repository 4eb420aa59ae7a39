/*
 * Request for a paged refund history query filtered by purchaser, purchaser shop and a status
 * code. RETURNING and FINISHED are the two status values the class defines, and setStatus accepts
 * any int without checking it.
 */
package com.pelvatix.citymall.bean.depositmanager;

public class ReturnHistoryReq {
    public static final int RETURNING = 2;
    public static final int FINISHED = 1;
    /**
     * status: 1：退单完成，2：退单进行中
     */

    private int pageNum;
    private int pageSize;
    private String purchaserID;
    private String purchaserShopID;
    /**
     * Defaults to 0, which matches neither constant, so set it to RETURNING or FINISHED before
     * sending.
     */
    private int status;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserShopID() {
        return purchaserShopID;
    }

    public int getStatus() {
        return status;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

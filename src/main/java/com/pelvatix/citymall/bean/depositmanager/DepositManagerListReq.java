/*
 * Request body for a paged deposit list query. It holds a page number, a page size and the
 * purchaser and purchaser shop IDs, all kept as set with no validation, so an unset page stays at
 * 0 and an unset ID at null.
 */
package com.pelvatix.citymall.bean.depositmanager;

public class DepositManagerListReq {

    private int pageNum;
    private int pageSize;
    private String purchaserID;
    private String purchaserShopID;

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
}

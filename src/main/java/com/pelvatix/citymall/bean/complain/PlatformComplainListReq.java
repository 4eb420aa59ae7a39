/*
 * Request object for a paged complaint listing, filtered by bill, purchaser, purchaser shop and a
 * target side taken from the TARGET_ values.
 */
package com.pelvatix.citymall.bean.complain;

public class PlatformComplainListReq {
    /**
     * Values meant for the target field, but setTarget accepts any int, so nothing here keeps
     * target within 1 to 3. An unset target stays 0, which matches none of them.
     */
    public static int TARGET_PURCHASER = 1;
    public static int TARGET_SUPPLIER = 2;
    public static int TARGET_PLATFORM = 3;

    private String billID;
    /**
     * Page number and size are stored as given, with no range check.
     */
    private int pageNum;
    private int pageSize;
    private String purchaserID;
    private String purchaserShopID;
    private int target;

    public String getBillID() {
        return billID;
    }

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

    public int getTarget() {
        return target;
    }

    public void setBillID(String billID) {
        this.billID = billID;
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

    public void setTarget(int target) {
        this.target = target;
    }
}

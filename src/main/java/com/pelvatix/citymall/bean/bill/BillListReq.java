/*
 * Holds the filter and paging parameters of a bill list request; the settlement flag starts at
 * STATUS_SETTLE rather than 0.
 */
package com.pelvatix.citymall.bean.bill;

public class BillListReq {

    /**
     * STATUS_NO_SETTLE (1) and STATUS_SETTLE (2) are compile-time constants, so code using them
     * has the numbers copied in when compiled and must be rebuilt if they change.
     */
    public static final int STATUS_NO_SETTLE = 1;
    public static final int STATUS_SETTLE = 2;
    /**
     * 账单结算状态：2=已结算；1=未结算；
     */
    private int settlementStatus;
    /**
     * billStatementFlag : 是否已上传签章, 0 和 空字符为否，其它为签过章的pdfUrl
     * endTime : 截取时间
     * flg : 查询标识（对应settlementStatus） 2=已结算；1=未结算；
     * groupIDs : 战队ids
     * pageNum : 页码
     * pageSize : 每页条数
     * purchaserID : 采购单位id
     * shopIDs : 店铺ids
     * startTime : 开始时间
     */

    private String billStatementFlag;
    private String endTime;
    /**
     * flg is initialised to STATUS_SETTLE, so a request whose setFlg is never called carries 2,
     * while settlementStatus, pageNum and pageSize start at 0.
     */
    private int flg = BillListReq.STATUS_SETTLE;
    private String groupIDs;
    private int pageNum;
    private int pageSize;
    private String purchaserID;
    private String shopIDs;
    private String startTime;

    /**
     * billStatementFlag is a String here, while the response beans hold it as an int; it stays
     * null until set.
     */
    public String getBillStatementFlag() {
        return billStatementFlag;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getFlg() {
        return flg;
    }

    public String getGroupIDs() {
        return groupIDs;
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

    public int getSettlementStatus() {
        return settlementStatus;
    }

    public String getShopIDs() {
        return shopIDs;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setBillStatementFlag(String billStatementFlag) {
        this.billStatementFlag = billStatementFlag;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    public void setGroupIDs(String groupIDs) {
        this.groupIDs = groupIDs;
    }

    /**
     * Stores the page number without a range check; this class assumes no starting index, and 0 is
     * kept as given.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setSettlementStatus(int settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public void setShopIDs(String shopIDs) {
        this.shopIDs = shopIDs;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}

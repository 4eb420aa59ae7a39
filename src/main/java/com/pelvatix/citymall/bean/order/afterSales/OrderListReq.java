/*
 * Carries the filter and paging values for an after-sales order list query as a mutable bean. A
 * caller fills it through the setters and passes the object on, and the getters read the same
 * fields back unchanged. No setter checks or converts its argument, so any value is stored as
 * given, including null for the object-typed fields.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import java.util.List;

public class OrderListReq {

    /**
     * endTime : 2019-4-4
     * flag : 1
     * pageNum : 1
     * pageSize : 10
     * purchaserID : 0
     * purchaserShopID : 0
     * refundBillID : 12345678981234
     * refundBillStatus : 1
     * shipperID : 0
     * shopIDList : ["0"]
     * sign : 0
     * startTime : 2019-4-1
     */

    private String endTime;

    /**
     * flag and sign are primitive int, so a request that never sets them carries 0 rather than
     * null. pageNum, pageSize and refundBillStatus are Integer and stay null until set, so an
     * unset value can be told apart from an explicit 0.
     */
    private int flag;

    private Integer pageNum;

    private Integer pageSize;

    private String purchaserID;

    private String purchaserShopID;

    private String refundBillID;

    private String refundBillNo;

    private Integer refundBillStatus;

    private String shipperID;

    private int sign;

    /**
     * startTime and endTime are kept as plain text; nothing here parses them or checks that the
     * start comes before the end.
     */
    private String startTime;

    private List<String> shopIDList;

    public String getEndTime() {
        return endTime;
    }

    public int getFlag() {
        return flag;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserShopID() {
        return purchaserShopID;
    }

    public String getRefundBillID() {
        return refundBillID;
    }

    public String getRefundBillNo() {
        return refundBillNo;
    }

    public Integer getRefundBillStatus() {
        return refundBillStatus;
    }

    public String getShipperID() {
        return shipperID;
    }

    public List<String> getShopIDList() {
        return shopIDList;
    }

    public int getSign() {
        return sign;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }

    public void setRefundBillID(String refundBillID) {
        this.refundBillID = refundBillID;
    }

    public void setRefundBillNo(String refundBillNo) {
        this.refundBillNo = refundBillNo;
    }

    public void setRefundBillStatus(Integer refundBillStatus) {
        this.refundBillStatus = refundBillStatus;
    }

    public void setShipperID(String shipperID) {
        this.shipperID = shipperID;
    }

    /**
     * The list is stored by reference, not copied, so later changes a caller makes to it, or to
     * the list getShopIDList returns, show up in this request.
     */
    public void setShopIDList(List<String> shopIDList) {
        this.shopIDList = shopIDList;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}

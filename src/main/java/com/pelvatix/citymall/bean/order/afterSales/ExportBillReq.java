/*
 * Gathers export filter and delivery fields into a plain bean: a time range as strings, shop and
 * party IDs, a status, an email and a source type. It has no logic, and each setter stores its
 * argument as given.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import java.util.List;

public class ExportBillReq {

    private String email;
    /**
     * startTime and endTime are Strings; no parsing and no check that one precedes the other is
     * done here.
     */
    private String endTime;
    /**
     * An int rather than a boolean, so it reads 0 until set.
     */
    private int isBindEmail;
    private String purchaserShopID;
    /**
     * The only boxed number here, so it can be left null, while isBindEmail and sourceType always
     * hold an int, 0 by default.
     */
    private Integer refundBillStatus;
    private String shipperID;
    /**
     * setShopIDList keeps the caller's list reference, so later changes to that list show through
     * getShopIDList.
     */
    private List<String> shopIDList;
    private int sourceType;
    private String startTime;
    private String purchaserID;

    public String getEmail() {
        return email;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsBindEmail() {
        return isBindEmail;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserShopID() {
        return purchaserShopID;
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

    public int getSourceType() {
        return sourceType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsBindEmail(int isBindEmail) {
        this.isBindEmail = isBindEmail;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }

    public void setRefundBillStatus(Integer refundBillStatus) {
        this.refundBillStatus = refundBillStatus;
    }

    public void setShipperID(String shipperID) {
        this.shipperID = shipperID;
    }

    public void setShopIDList(List<String> shopIDList) {
        this.shopIDList = shopIDList;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}

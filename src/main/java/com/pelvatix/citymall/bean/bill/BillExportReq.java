/*
 * Holds the parameters of a bill export request as private fields, with one plain getter and
 * setter each. It has no validation, defaults or derived values, so the request carries exactly
 * what a caller sets.
 */
package com.pelvatix.citymall.bean.bill;

public class BillExportReq {
    /**
     * groupIDs : 战队id列表
     * endTime : 操作结束时间
     * flag : 操作类型
     * isBindEmail : 是否需要邮箱返回
     * purchaserID : 采购单位id
     * settlementStatus : 收款确认状态
     * shopIDs : 店铺ids
     * sign : 签章类型
     * startTime : 操作开始时间
     */

    private String email;
    private String endTime;
    /**
     * flag, isBindEmail, settlementStatus and sign are primitive ints, so a request built without
     * calling their setters carries 0 for each rather than leaving them absent.
     */
    private int flag;
    /**
     * groupIDs and shopIDs each hold a single String even though they name several ids; this class
     * neither joins nor splits ids, so the caller builds the text.
     */
    private String groupIDs;
    private int isBindEmail;
    private String purchaserID;
    private int settlementStatus;
    private String shopIDs;
    private int sign;
    private String startTime;

    /**
     * email has no entry in the field notes above and stays null until setEmail is called.
     */
    public String getEmail() {
        return email;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getFlag() {
        return flag;
    }

    public String getGroupIDs() {
        return groupIDs;
    }

    public int getIsBindEmail() {
        return isBindEmail;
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

    public int getSign() {
        return sign;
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

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGroupIDs(String groupIDs) {
        this.groupIDs = groupIDs;
    }

    public void setIsBindEmail(int isBindEmail) {
        this.isBindEmail = isBindEmail;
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

    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}

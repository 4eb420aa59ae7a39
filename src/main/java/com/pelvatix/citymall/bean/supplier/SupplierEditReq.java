/*
 * Holds the fields of a supplier edit request: group and purchaser identifiers and names, an
 * action type, a reply, a verification value, an int originator and a list of shop ids. Each field
 * has a plain getter and setter with no validation, and the class is not Parcelable.
 */
package com.pelvatix.citymall.bean.supplier;

import java.util.List;

public class SupplierEditReq {
    private String actionType;
    private String groupID;
    private String groupName;
    /**
     * An int, so it reads as 0 until setOriginator is called.
     */
    private int originator;
    private String purchaserID;
    private String purchaserName;
    private String reply;
    private List<String> shopIds;
    private String verification;

    public String getActionType() {
        return actionType;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getOriginator() {
        return originator;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getReply() {
        return reply;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this request; the
     * result is null until set.
     */
    public List<String> getShopIds() {
        return shopIds;
    }

    public String getVerification() {
        return verification;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setOriginator(int originator) {
        this.originator = originator;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setShopIds(List<String> shopIds) {
        this.shopIds = shopIds;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}

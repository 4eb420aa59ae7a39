/*
 * Request holder carrying purchaser, shop, supplier and house ids, email binding fields, an action
 * type and a flag taken from the session. Every field is a String except isBindEmail.
 */
package com.pelvatix.citymall.bean.purchase;

import com.pelvatix.citymall.common.UserSession;

public class PurchaseListReq {
    private String purchaserID;
    private String purchaserShopID;
    private String supplyID;
    /**
     * Read from UserSession.getParamValue() when the object is constructed, not when it is sent. A
     * request built before the session changes keeps the older value unless setFlag is called.
     */
    private String flag   = UserSession.getParamValue();
    private String houseID;
    /**
     * An int that stays 0 when never set, so an unset request and one explicitly set to 0 look the
     * same.
     */
    private int    isBindEmail;
    private String email;

    private String actionType;

    public String getActionType() {
        return actionType;
    }

    public String getEmail() {
        return email;
    }

    public String getFlag() {
        return flag;
    }

    public String getHouseID() {
        return houseID;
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

    public String getSupplyID() {
        return supplyID;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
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

    public void setSupplyID(String supplyID) {
        this.supplyID = supplyID;
    }
}

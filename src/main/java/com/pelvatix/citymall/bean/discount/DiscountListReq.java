/*
 * Holds the parameters of a coupon list request: an action type, a coupon status filter, a
 * purchaser ID and a shop ID, all set through plain setters with no checks.
 */
package com.pelvatix.citymall.bean.discount;

public class DiscountListReq {

    /**
     * actionType is meant to hold TYPE_NUM or TYPE_LIST, but setActionType accepts any int and
     * passes it on unchanged.
     */
    public final static int TYPE_NUM = 1; //角标
    public final static int TYPE_LIST = 2; //列表
    /**
     * These STATUS_ values equal CouponBean's status constants in DiscountListResp, so either set
     * can be compared with a couponStatus.
     */
    public final static int STATUS_NO_GET = 0; //未获取
    public final static int STATUS_NO_USE = 1; //未使用
    public final static int STATUS_USED = 2; //已使用
    public final static int STATUS_INVALID = 3; //已失效

    private int actionType;
    private int couponStatus;
    private String purchaserID;
    private String shopID;

    public int getActionType() {
        return actionType;
    }

    public int getCouponStatus() {
        return couponStatus;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getShopID() {
        return shopID;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setCouponStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }
}

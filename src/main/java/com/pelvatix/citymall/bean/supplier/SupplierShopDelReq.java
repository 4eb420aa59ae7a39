/*
 * Write-only request: callers set the action, the supplier group, the purchaser and the shop list,
 * and the class offers no getters to read them back.
 */
package com.pelvatix.citymall.bean.supplier;

import java.util.List;

/**
 * Body for changing the purchaser shops linked to a supplier: actionType "insert" adds the shops
 * in shopList and "delete" removes them.
 */
public class SupplierShopDelReq {
    private String actionType;
    private String groupID;
    /**
     * originator is an int and stays 0 when not set.
     */
    private int originator;
    private String purchaserID;
    private String purchaserName;
    private List<ShopListBean> shopList;

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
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

    /**
     * Keeps the list reference given, so later changes to that list show up in the request.
     */
    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    /**
     * One shop entry, write-only like its outer class.
     */
    public static class ShopListBean {
        private String shopID;
        private String shopName;

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }
}

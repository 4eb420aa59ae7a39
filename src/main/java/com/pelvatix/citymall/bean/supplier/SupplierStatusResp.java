/*
 * Holds two independent int status values, one for the cooperation and one for the cooperation
 * shop, each 0 until set; nothing here links or checks them.
 */
package com.pelvatix.citymall.bean.supplier;

public class SupplierStatusResp {
    private int cooperationShopStatus;
    private int cooperationStatus;

    public int getCooperationShopStatus() {
        return cooperationShopStatus;
    }

    public int getCooperationStatus() {
        return cooperationStatus;
    }

    public void setCooperationShopStatus(int cooperationShopStatus) {
        this.cooperationShopStatus = cooperationShopStatus;
    }

    public void setCooperationStatus(int cooperationStatus) {
        this.cooperationStatus = cooperationStatus;
    }
}

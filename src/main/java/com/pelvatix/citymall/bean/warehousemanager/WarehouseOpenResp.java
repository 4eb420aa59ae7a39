/*
 * Holds two int sign results, one for the group and one for the shop, each 0 until its setter is
 * called.
 */
package com.pelvatix.citymall.bean.warehousemanager;

public class WarehouseOpenResp {

    private int groupSignResult;
    private int shopSignResult;

    public int getGroupSignResult() {
        return groupSignResult;
    }

    public int getShopSignResult() {
        return shopSignResult;
    }

    public void setGroupSignResult(int groupSignResult) {
        this.groupSignResult = groupSignResult;
    }

    public void setShopSignResult(int shopSignResult) {
        this.shopSignResult = shopSignResult;
    }
}

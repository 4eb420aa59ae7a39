/*
 * Holds a single int, deleteGroup, which stays 0 until its setter runs.
 */
package com.pelvatix.citymall.bean.supplier;

public class SupplierShopDelResp {
    private int deleteGroup;

    public int getDeleteGroup() {
        return deleteGroup;
    }

    public void setDeleteGroup(int deleteGroup) {
        this.deleteGroup = deleteGroup;
    }
}

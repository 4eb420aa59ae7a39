/*
 * Request naming one bill by its billID string, which is null until set.
 */
package com.pelvatix.citymall.bean.complain;

public class SupplyerComplainDetailReq {

    private String billID;

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }
}

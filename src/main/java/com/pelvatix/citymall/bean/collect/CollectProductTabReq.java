/*
 * Holds an employee ID and a purchaser ID as two nullable strings, with plain getters and setters
 * and no validation.
 */
package com.pelvatix.citymall.bean.collect;

public class CollectProductTabReq {

    private String employeeID;
    private String purchaserID;

    public String getEmployeeID() {
        return employeeID;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }
}

/*
 * Request object naming an employee, a purchaser and the list of product IDs to act on in one
 * call.
 */
package com.pelvatix.citymall.bean.category;

import java.util.List;

public class CancelCollectProductReq {

    private String employeeID;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through here.
     */
    private List<String> productIDs;
    private String purchaserID;

    public String getEmployeeID() {
        return employeeID;
    }

    public List<String> getProductIDs() {
        return productIDs;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setProductIDs(List<String> productIDs) {
        this.productIDs = productIDs;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }
}

/*
 * Write-only request body holding an employee id, a product id and a purchaser id; it has setters
 * and no getters, so nothing in this code reads the values back.
 */
package com.pelvatix.citymall.bean.category;

public class AddCollectProductReq {

    private String employeeID;
    private String productID;
    private String purchaserID;

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }
}

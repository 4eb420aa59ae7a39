/*
 * Holds a product and specification reference, with a name, spec text, sale unit name and a
 * lessStock amount. All fields have plain getters and setters with no checks.
 */
package com.pelvatix.citymall.bean.order;

public class StockErrorBean {

    /**
     * A double, so fractional quantities fit, and it is 0.0 until set. Printed with
     * String.valueOf, 2.5 gives "2.5" and 3 gives "3.0", so whole numbers show a trailing ".0"
     * unless they are formatted.
     */
    private double lessStock;
    private String productID;
    private String productName;
    private String productSpecID;
    private String saleUnitName;
    private String specContent;

    public double getLessStock() {
        return lessStock;
    }

    public String getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSpecID() {
        return productSpecID;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    public String getSpecContent() {
        return specContent;
    }

    public void setLessStock(double lessStock) {
        this.lessStock = lessStock;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSpecID(String productSpecID) {
        this.productSpecID = productSpecID;
    }

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    public void setSpecContent(String specContent) {
        this.specContent = specContent;
    }
}

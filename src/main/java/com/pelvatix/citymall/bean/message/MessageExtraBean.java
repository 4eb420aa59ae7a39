/*
 * Holds four product-related strings: a product ID, specification text, a group name and a sale
 * unit name. Each is null until set, with no validation or equality logic.
 */
package com.pelvatix.citymall.bean.message;

public class MessageExtraBean {

    private String productID;
    private String specContent;
    private String groupName;
    private String saleUnitName;

    public String getGroupName() {
        return groupName;
    }

    public String getProductID() {
        return productID;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    public String getSpecContent() {
        return specContent;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    public void setSpecContent(String specContent) {
        this.specContent = specContent;
    }
}

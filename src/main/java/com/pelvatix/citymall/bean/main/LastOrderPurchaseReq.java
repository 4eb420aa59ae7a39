/*
 * Write-only request that fills purchaser, shop, stall and a list of product specs through
 * setters. stallID is the only value that can be read back.
 */
package com.pelvatix.citymall.bean.main;

import java.util.List;

public class LastOrderPurchaseReq {

    private String stallID;
    /**
     * isStall is an int flag, so it reads 0 until it is set.
     */
    private int isStall;
    private String purchaserID;
    private String purchaserName;
    private String shopID;
    private String shopName;
    /**
     * The setter stores the caller's list itself, so later edits to that list change this request.
     */
    private List<SpecsBean> specs;

    /**
     * The only getter, so stallID is the only field other code can read from a built request.
     */
    public String getStallID() {
        return stallID;
    }

    public void setIsStall(int isStall) {
        this.isStall = isStall;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSpecs(List<SpecsBean> specs) {
        this.specs = specs;
    }

    public void setStallID(String stallID) {
        this.stallID = stallID;
    }

    /**
     * One product line. productNum is text, so a quantity such as 2.5 is set as "2.5" and not as a
     * number.
     */
    public static class SpecsBean {

        private String productID;
        private String productNum;
        private String productSpecID;

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setProductNum(String productNum) {
            this.productNum = productNum;
        }

        public void setProductSpecID(String productSpecID) {
            this.productSpecID = productSpecID;
        }
    }
}

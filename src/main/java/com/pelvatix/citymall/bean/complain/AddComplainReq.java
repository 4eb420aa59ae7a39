/*
 * Holds everything one complaint request carries: the bill it concerns, the purchaser and the
 * supplier each on both the person and the shop level, the chosen type and reason keys, the
 * explanation text, the image list and the affected order lines as nested ProductBean objects.
 * Almost every field is write-only. Only reason and type can be read back from it. The same shape
 * serves both actions named in the class comment, and the filled fields and actionType tell them
 * apart.
 */
package com.pelvatix.citymall.bean.complain;

import java.util.List;

/**
 * Body of a new complaint (addComplain) and of a complaint follow-up (appendComplain). type and
 * reason are the keys of the complaint type list; target 2 is a supplier, 3 the platform;
 * actionType 1 files a new complaint, 2 continues one. imgUrls is a comma-separated list.
 */
public class AddComplainReq {
    /**
     * An int, so it stays 0 until set, and 0 is neither of the two action codes; it must be set
     * explicitly for every request.
     */
    private int actionType;
    private String billID;
    private String complaintExplain;
    private String complaintID;
    private String imgUrls;
    /**
     * Stored as the given reference, not copied, so changes the caller makes to the list after
     * setProducts also appear in this request.
     */
    private List<ProductBean> products;
    private String purchaserID;
    private String purchaserName;
    private String purchaserShopID;
    private String purchaserShopName;
    private String reason;
    /**
     * Like sourceClient, actionType and target, an int that reads 0 when never set; no default is
     * chosen here.
     */
    private int source;
    private int sourceClient;
    private String supplyID;
    private String supplyName;
    private String supplyShopID;
    private String supplyShopName;
    /**
     * Defaults to 0, which matches neither the supplier code 2 nor the platform code 3, so a
     * request that never calls setTarget names no addressee.
     */
    private int target;
    private String type;

    /**
     * Returns the reason key exactly as set, or null if setReason was never called; no lookup or
     * validation happens here.
     */
    public String getReason() {
        return reason;
    }

    public String getType() {
        return type;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public void setComplaintExplain(String complaintExplain) {
        this.complaintExplain = complaintExplain;
    }

    public void setComplaintID(String complaintID) {
        this.complaintID = complaintID;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }

    public void setPurchaserShopName(String purchaserShopName) {
        this.purchaserShopName = purchaserShopName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSourceClient(int sourceClient) {
        this.sourceClient = sourceClient;
    }

    public void setSupplyID(String supplyID) {
        this.supplyID = supplyID;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One order line the complaint is about.
     */
    public static class ProductBean {
        /**
         * Quantities are doubles, so fractional amounts fit; like standardNum this one is 0.0
         * until set.
         */
        private double adjustmentNum;
        private String detailID;
        private String imgUrl;
        private String productName;
        /**
         * A plain double, so a price such as 0.1 is held as the nearest binary value, not exactly.
         */
        private double productPrice;
        private String productSpec;
        private double standardNum;

        /**
         * The only getter of a line; every other field of ProductBean is write-only.
         */
        public String getImgUrl() {
            return imgUrl;
        }

        public void setAdjustmentNum(double adjustmentNum) {
            this.adjustmentNum = adjustmentNum;
        }

        public void setDetailID(String detailID) {
            this.detailID = detailID;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductSpec(String productSpec) {
            this.productSpec = productSpec;
        }

        public void setStandardNum(double standardNum) {
            this.standardNum = standardNum;
        }
    }
}

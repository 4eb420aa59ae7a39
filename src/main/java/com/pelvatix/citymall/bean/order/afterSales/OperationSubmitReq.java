/*
 * Holds a refund bill submission as a flat bean: order and party identifiers, refund reason and
 * voucher fields, a total amount and a list of per-product detail rows. It is not Parcelable and
 * has no logic; each setter stores its argument unchanged and each getter returns it. Unset ints
 * and doubles read 0, and unset strings and the list read null.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import java.util.List;

public class OperationSubmitReq {

    /**
     * Held by reference from setDetailList; it is null until set, and nothing here turns it into
     * an empty list.
     */
    private List<DetailListBean> detailList;

    private String groupID;
    private String groupName;
    /**
     * billSource and clientSource are plain ints with no range checks, so any value, including the
     * default 0, is stored as given.
     */
    private int billSource;
    /**
     * id and refundBillNo are separate strings, and this class does not require either to be set.
     */
    private String id;
    private int clientSource;
    private int payType;
    private int paymentWay;
    private String purchaserID;
    private String purchaserName;
    /**
     * The bill date is kept as a String; this class does no date parsing or format check.
     */
    private String refundBillDate;
    private String refundBillNo;
    private String refundBillRemark;
    private int refundBillType;
    private String refundExplain;
    /**
     * refundReason is an int code, while refundExplain and refundVoucher are free strings; no
     * mapping between code and text is done here.
     */
    private int refundReason;
    private String refundVoucher;
    private String shopID;
    private String shopName;
    private String subBillID;
    private String subBillNo;
    private String supplyShopID;
    private String supplyShopName;
    /**
     * Stored as set; nothing here sums refundAmount from the detail rows, so any agreement between
     * this total and the rows depends on the caller.
     */
    private double totalAmount;

    /**
     * Getters below return the stored values without copying, so getDetailList exposes the live
     * list.
     */
    public int getBillSource() {
        return billSource;
    }

    public int getClientSource() {
        return clientSource;
    }

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public int getPayType() {
        return payType;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getRefundBillDate() {
        return refundBillDate;
    }

    public String getRefundBillNo() {
        return refundBillNo;
    }

    public String getRefundBillRemark() {
        return refundBillRemark;
    }

    public int getRefundBillType() {
        return refundBillType;
    }

    public String getRefundExplain() {
        return refundExplain;
    }

    public int getRefundReason() {
        return refundReason;
    }

    public String getRefundVoucher() {
        return refundVoucher;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public String getSubBillID() {
        return subBillID;
    }

    public String getSubBillNo() {
        return subBillNo;
    }

    public String getSupplyShopID() {
        return supplyShopID;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Setters below overwrite one field each with no validation; a null or negative argument is
     * stored as is.
     */
    public void setBillSource(int billSource) {
        this.billSource = billSource;
    }

    public void setClientSource(int clientSource) {
        this.clientSource = clientSource;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setRefundBillDate(String refundBillDate) {
        this.refundBillDate = refundBillDate;
    }

    public void setRefundBillNo(String refundBillNo) {
        this.refundBillNo = refundBillNo;
    }

    public void setRefundBillRemark(String refundBillRemark) {
        this.refundBillRemark = refundBillRemark;
    }

    public void setRefundBillType(int refundBillType) {
        this.refundBillType = refundBillType;
    }

    public void setRefundExplain(String refundExplain) {
        this.refundExplain = refundExplain;
    }

    public void setRefundReason(int refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundVoucher(String refundVoucher) {
        this.refundVoucher = refundVoucher;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSubBillID(String subBillID) {
        this.subBillID = subBillID;
    }

    public void setSubBillNo(String subBillNo) {
        this.subBillNo = subBillNo;
    }

    public void setSupplyShopID(String supplyShopID) {
        this.supplyShopID = supplyShopID;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }

    /**
     * A double, so if a caller adds 0.1 and 0.2 before setting it, 0.30000000000000004 is stored;
     * any rounding for display or comparison happens outside this class.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * One product row of the submission, static so it can be created on its own and added to
     * detailList. Its quantities and prices are doubles, while convertRate and the unit names are
     * strings.
     */
    public static class DetailListBean {
        private String productSpecID;
        /**
         * auxiliaryPrice and productPrice are doubles that default to 0.0; neither price is
         * derived from another field here.
         */
        private double auxiliaryPrice;
        /**
         * adjustmentNum, inspectionNum, productNum and refundNum are independent doubles; nothing
         * checks that refundNum stays within productNum.
         */
        private double adjustmentNum;
        private String detailRemark;
        private String subBillDetailID;
        /**
         * Each quantity has its own unit string, so adjustmentUnit, auxiliaryUnit, inspectionUnit,
         * refundUnit and saleUnitName may differ and are not compared here.
         */
        private String adjustmentUnit;
        private String auxiliaryUnit;
        private String inspectionUnit;
        private double productPrice;
        private double inspectionNum;
        private String saleUnitName;
        private String productCode;
        private String refundUnit;
        /**
         * refundAmount is stored as set; this class does not compute it from refundNum and a
         * price.
         */
        private double refundAmount;
        /**
         * Held as a String, not a number, so any arithmetic with it needs parsing by the caller
         * first.
         */
        private String convertRate;
        private String productSpec;
        /**
         * Stored as given; the bean neither loads nor checks it.
         */
        private String imgUrl;
        private double productNum;
        private String productName;
        private String productID;
        private String productCategoryID;
        private double refundNum;
        /**
         * Kept separate from productCategoryID; both are plain strings, and no link between them
         * is enforced here.
         */
        private String shopProductCategoryID;

        /**
         * Nested getters return fields unchanged; doubles read 0.0 and strings null until their
         * setters run.
         */
        public String getProductSpecID() {
            return productSpecID;
        }

        public double getAuxiliaryPrice() {
            return auxiliaryPrice;
        }

        public double getAdjustmentNum() {
            return adjustmentNum;
        }

        public String getDetailRemark() {
            return detailRemark;
        }

        public String getSubBillDetailID() {
            return subBillDetailID;
        }

        public String getAdjustmentUnit() {
            return adjustmentUnit;
        }

        public String getAuxiliaryUnit() {
            return auxiliaryUnit;
        }

        public String getInspectionUnit() {
            return inspectionUnit;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public double getInspectionNum() {
            return inspectionNum;
        }

        public String getSaleUnitName() {
            return saleUnitName;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getRefundUnit() {
            return refundUnit;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public String getConvertRate() {
            return convertRate;
        }

        public String getProductSpec() {
            return productSpec;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public double getProductNum() {
            return productNum;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductID() {
            return productID;
        }

        public String getProductCategoryID() {
            return productCategoryID;
        }

        public double getRefundNum() {
            return refundNum;
        }

        public String getShopProductCategoryID() {
            return shopProductCategoryID;
        }

        /**
         * Nested setters overwrite one field each with no checks, so a row can hold any mix of set
         * and default values.
         */
        public void setProductSpecID(String productSpecID) {
            this.productSpecID = productSpecID;
        }

        public void setAuxiliaryPrice(double auxiliaryPrice) {
            this.auxiliaryPrice = auxiliaryPrice;
        }

        public void setAdjustmentNum(double adjustmentNum) {
            this.adjustmentNum = adjustmentNum;
        }

        public void setDetailRemark(String detailRemark) {
            this.detailRemark = detailRemark;
        }

        public void setSubBillDetailID(String subBillDetailID) {
            this.subBillDetailID = subBillDetailID;
        }

        public void setAdjustmentUnit(String adjustmentUnit) {
            this.adjustmentUnit = adjustmentUnit;
        }

        public void setAuxiliaryUnit(String auxiliaryUnit) {
            this.auxiliaryUnit = auxiliaryUnit;
        }

        public void setInspectionUnit(String inspectionUnit) {
            this.inspectionUnit = inspectionUnit;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public void setInspectionNum(double inspectionNum) {
            this.inspectionNum = inspectionNum;
        }

        public void setSaleUnitName(String saleUnitName) {
            this.saleUnitName = saleUnitName;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setRefundUnit(String refundUnit) {
            this.refundUnit = refundUnit;
        }

        public void setRefundAmount(double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setConvertRate(String convertRate) {
            this.convertRate = convertRate;
        }

        public void setProductSpec(String productSpec) {
            this.productSpec = productSpec;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setProductNum(double productNum) {
            this.productNum = productNum;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setProductCategoryID(String productCategoryID) {
            this.productCategoryID = productCategoryID;
        }

        /**
         * Accepts any double, including 0 or a value larger than productNum; limits are left to
         * callers.
         */
        public void setRefundNum(double refundNum) {
            this.refundNum = refundNum;
        }

        /**
         * Last setter; the bean overrides neither equals nor hashCode, so two rows holding the
         * same values are still distinct in a list.
         */
        public void setShopProductCategoryID(String shopProductCategoryID) {
            this.shopProductCategoryID = shopProductCategoryID;
        }
    }
}

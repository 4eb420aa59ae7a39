/*
 * Holds an after-sales refund bill as plain mutable state: header values on the outer class plus
 * two lists of line records, one of which is the nested BillDetailListBean. Every accessor only
 * reads or writes its own field, with no validation, conversion or cross-field logic. Totals,
 * counts and prices are therefore never derived from one another, and callers must keep related
 * values consistent themselves. No equals, hashCode or toString is declared, so two instances with
 * equal field values still compare by identity.
 */
package com.pelvatix.citymall.bean.order.afterSales;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists and no field has an initializer, so a new
 * instance holds 0 in every int, long and double, and null in every String and both lists, until a
 * setter runs.
 */
public class OperationSubmitResp {

    /**
     * A String identifier, while subBillID below is an int; the two are separate fields and
     * setting one never changes the other.
     */
    private String id;
    /**
     * Also present on each BillDetailListBean; nothing copies this value into the line records or
     * checks that they match.
     */
    private int subBillID;
    private String subBillNo;
    private int supplyShopID;
    private String supplyShopName;
    /**
     * Kept apart from payType further down; both are free ints, and no code maps one to the other
     * or limits either to a set of values.
     */
    private int paymentWay;
    private int purchaserID;
    private String purchaserName;
    private int groupID;
    private String groupName;
    private int clientSource;
    private int billSource;
    private int salesManID;
    private String salesManName;
    private int shopID;
    private String shopName;
    private int payType;
    /**
     * Declared int, so it cannot hold values above 2147483647; a long passed to setRefundBillDate
     * needs an explicit cast, which keeps only the low 32 bits.
     */
    private int refundBillDate;
    /**
     * Stored exactly as set; it is not computed from the inspectionAmount of the line records.
     */
    private double subBillInspectionAmount;
    /**
     * Never summed from billDetailList subtotals; with two lines of 10.0 and 5.5, this still reads
     * 0.0 on a new bean until setTotalAmount(15.5) is called.
     */
    private double totalAmount;
    /**
     * A String rather than a boolean, so any text, an empty string or null is kept unchanged and
     * no parsing happens here.
     */
    private String onlyReceiveOrder;
    private int refundBillType;
    private String refundBillNo;
    /**
     * A double, so fractional quantities such as 2.5 are kept; like totalAmount, it is not derived
     * from line quantities.
     */
    private double totalNum;
    private int refundReason;
    private String refundExplain;
    private int refundBillStatus;
    /**
     * Kept as one String however many vouchers it describes; nothing here splits or checks it.
     */
    private String refundVoucher;
    private String refundBillCreateBy;
    /**
     * A long, unlike refundBillDate, so it accepts values past the int range without a cast.
     */
    private long refundBillCreateTime;
    /**
     * Three separate String fields (createby, refundBillCreateBy, actionBy); writing any one of
     * them leaves the other two unchanged.
     */
    private String createby;
    private String actionBy;
    /**
     * DetailsBean is not nested in this class, so it resolves from this package; the field holds
     * whatever list reference was last set, including null.
     */
    private List<DetailsBean> detailList;
    /**
     * Line records of the nested type; this list and detailList are independent, and nothing keeps
     * their sizes or contents aligned.
     */
    private List<BillDetailListBean> billDetailList;

    /**
     * Every getter in the outer class returns its field directly, so a bean that was never
     * populated yields 0 or null rather than an error.
     */
    public String getActionBy() {
        return actionBy;
    }

    /**
     * Returns the same list object that was stored, not a copy, so adding or removing elements
     * through the result changes this bean's list; it may be null.
     */
    public List<BillDetailListBean> getBillDetailList() {
        return billDetailList;
    }

    public int getBillSource() {
        return billSource;
    }

    public int getClientSource() {
        return clientSource;
    }

    public String getCreateby() {
        return createby;
    }

    /**
     * Same reference semantics as getBillDetailList: the caller receives the stored list, or null
     * if none was set.
     */
    public List<DetailsBean> getDetailList() {
        return detailList;
    }

    public int getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getOnlyReceiveOrder() {
        return onlyReceiveOrder;
    }

    public int getPayType() {
        return payType;
    }

    public int getPaymentWay() {
        return paymentWay;
    }

    public int getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public String getRefundBillCreateBy() {
        return refundBillCreateBy;
    }

    public long getRefundBillCreateTime() {
        return refundBillCreateTime;
    }

    public int getRefundBillDate() {
        return refundBillDate;
    }

    public String getRefundBillNo() {
        return refundBillNo;
    }

    public int getRefundBillStatus() {
        return refundBillStatus;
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

    public int getSalesManID() {
        return salesManID;
    }

    public String getSalesManName() {
        return salesManName;
    }

    public int getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSubBillID() {
        return subBillID;
    }

    public double getSubBillInspectionAmount() {
        return subBillInspectionAmount;
    }

    public String getSubBillNo() {
        return subBillNo;
    }

    public int getSupplyShopID() {
        return supplyShopID;
    }

    public String getSupplyShopName() {
        return supplyShopName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getTotalNum() {
        return totalNum;
    }

    /**
     * Setters assign the argument without checks; null Strings and negative or zero numbers are
     * all accepted as given.
     */
    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    /**
     * Stores the caller's list reference; later changes the caller makes to that list are visible
     * through getBillDetailList, and passing null clears it.
     */
    public void setBillDetailList(List<BillDetailListBean> billDetailList) {
        this.billDetailList = billDetailList;
    }

    public void setBillSource(int billSource) {
        this.billSource = billSource;
    }

    public void setClientSource(int clientSource) {
        this.clientSource = clientSource;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    /**
     * Keeps the given reference as is, so the caller and this bean share one list after the call.
     */
    public void setDetailList(List<DetailsBean> detailList) {
        this.detailList = detailList;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnlyReceiveOrder(String onlyReceiveOrder) {
        this.onlyReceiveOrder = onlyReceiveOrder;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPaymentWay(int paymentWay) {
        this.paymentWay = paymentWay;
    }

    public void setPurchaserID(int purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public void setRefundBillCreateBy(String refundBillCreateBy) {
        this.refundBillCreateBy = refundBillCreateBy;
    }

    public void setRefundBillCreateTime(long refundBillCreateTime) {
        this.refundBillCreateTime = refundBillCreateTime;
    }

    /**
     * Takes an int; for a long source value, the caller must cast, and values beyond the int range
     * wrap.
     */
    public void setRefundBillDate(int refundBillDate) {
        this.refundBillDate = refundBillDate;
    }

    public void setRefundBillNo(String refundBillNo) {
        this.refundBillNo = refundBillNo;
    }

    public void setRefundBillStatus(int refundBillStatus) {
        this.refundBillStatus = refundBillStatus;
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

    public void setSalesManID(int salesManID) {
        this.salesManID = salesManID;
    }

    public void setSalesManName(String salesManName) {
        this.salesManName = salesManName;
    }

    public void setShopID(int shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSubBillID(int subBillID) {
        this.subBillID = subBillID;
    }

    public void setSubBillInspectionAmount(double subBillInspectionAmount) {
        this.subBillInspectionAmount = subBillInspectionAmount;
    }

    public void setSubBillNo(String subBillNo) {
        this.subBillNo = subBillNo;
    }

    public void setSupplyShopID(int supplyShopID) {
        this.supplyShopID = supplyShopID;
    }

    public void setSupplyShopName(String supplyShopName) {
        this.supplyShopName = supplyShopName;
    }

    /**
     * Overwrites the total only; no line record is adjusted, and later changes to the lines never
     * update this value.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * No link to the quantities in detailList or billDetailList; callers who change line
     * quantities must reset this themselves.
     */
    public void setTotalNum(double totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Declared static, so it can be built as new OperationSubmitResp.BillDetailListBean() with no
     * outer instance, and it cannot read the outer bean's fields. Like the outer class, it has
     * only the implicit constructor and starts with zeros and nulls.
     */
    public static class BillDetailListBean {
        /**
         * An int, while billDetailID further down is a String; they are stored independently and
         * never converted into each other.
         */
        private int detailID;
        private int subBillID;
        private String subBillNo;
        /**
         * An int, while actionTime, createTime, deliveryTime and signTime are longs; each is kept
         * exactly as set, with no unit conversion.
         */
        private int subBillDate;
        private int subBillStatus;
        private int supplyShopID;
        private String supplyShopName;
        private int shopID;
        private String shopName;
        private String imgUrl;
        private int settlementStatus;
        private String actionBy;
        private long actionTime;
        private int action;
        private int purchaserID;
        private String purchaserName;
        private int productID;
        private String productCode;
        private String productName;
        private String productSpec;
        private int productSpecID;
        /**
         * Cost, quantity and selling price are three independent doubles; none is used to compute
         * another anywhere in this class.
         */
        private double costPrice;
        private double productNum;
        private double productPrice;
        private int productCategoryID;
        private String shopProductCategoryName;
        private int shopProductCategoryID;
        /**
         * Not derived: after setProductNum(2.5) and setProductPrice(4.0), getSubtotalAmount()
         * still returns 0.0 on a new bean until setSubtotalAmount(10.0) is called.
         */
        private double subtotalAmount;
        /**
         * Held as one opaque String; nothing here parses it, and bundlingGoodsType is a separate
         * int that is not checked against it.
         */
        private String bundlingGoodsDetail;
        private int bundlingGoodsType;
        private int belongedToProductSpecID;
        /**
         * Stored only; auxiliaryNum and productNum are not converted through this rate, so a rate
         * of 12 with productNum 24 leaves auxiliaryNum at whatever was last set.
         */
        private double convertRate;
        private int isShopMall;
        private int allotID;
        private String allotName;
        private long createTime;
        private String createby;
        /**
         * The auxiliary quantity, unit and price trio is independent of the product quantity and
         * price fields, and nothing checks that they agree.
         */
        private double auxiliaryNum;
        private String auxiliaryUnit;
        private double auxiliaryPrice;
        private String groupName;
        private String extGroupID;

        private String standardSpec;
        private String saleUnitName;
        private String detailRemark;
        private int productType;
        /**
         * discountAmount, couponDiscountAmount and the order-level discount fields below are
         * separate values; nothing adds them up or subtracts them from subtotalAmount.
         */
        private double discountAmount;
        private String standardUnit;
        private int discountType;
        private double couponDiscountAmount;

        /**
         * Kept as the raw double passed in; no scale is assumed, so 0.13 and 13.0 are both stored
         * unchanged.
         */
        private double standardTaxRate;
        private double standardNum;
        private double standardPrice;
        /**
         * A String, unlike detailID; two records with equal billDetailID values are still distinct
         * objects with no merging.
         */
        private String billDetailID;
        private double inspectionAmount;

        private int discountID;
        private int discountRuleType;
        private String discountName;
        private double ruleDiscountValue;

        /**
         * Separate from productPrice; calling setProductPrice does not save the previous price
         * here, so this field changes only through its own setter.
         */
        private double oldProductPrice;

        /**
         * The adjustment amount, quantity, price and unit are four independent fields, and none is
         * recomputed when another is set.
         */
        private double adjustmentAmount;
        private double adjustmentNum;
        private double adjustmentPrice;
        private String adjustmentUnit;
        private long deliveryTime;
        private int groupID;
        private double inspectionNum;
        private double inspectionPrice;
        private String inspectionUnit;
        /**
         * These flag-like fields are ints with no range check, so values other than 0 and 1 are
         * kept as given.
         */
        private int isAuxiliaryUnit;
        private int isDepositPoduct;
        private int isGiveProduct;
        /**
         * Declared double despite the is prefix; its getter and setter use double as well, so a
         * caller passing a boolean will not compile.
         */
        private double isRefundAllNum;
        private double orderAdjustmentDiscountAmount;
        private double orderDiscountAmount;
        private double orderInspectionDiscountAmount;
        /**
         * Refunded amount and quantity are not checked against productNum or subtotalAmount, so a
         * refunded quantity larger than the ordered quantity is stored without complaint.
         */
        private double refundedAmount;
        private double refundedNum;
        private double replenishmentNum;
        private int ruleID;
        private String ruleName;
        private long signTime;
        private String standardSpecCode;
        private int standardSpecID;
        private int subbillCategory;
        /**
         * A String, while inspectionNum is a double; no conversion runs between them, so they can
         * disagree freely.
         */
        private String thirdInspectionNum;

        /**
         * Accessors in this nested class follow the same rule as the outer ones: direct field
         * reads and writes, and no defaults other than Java's zero and null.
         */
        public String getStandardSpec() {
            return standardSpec;
        }

        public String getSaleUnitName() {
            return saleUnitName;
        }

        public String getDetailRemark() {
            return detailRemark;
        }

        public int getProductType() {
            return productType;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public String getStandardUnit() {
            return standardUnit;
        }

        public int getDiscountType() {
            return discountType;
        }

        public double getCouponDiscountAmount() {
            return couponDiscountAmount;
        }

        public double getStandardTaxRate() {
            return standardTaxRate;
        }

        public double getStandardNum() {
            return standardNum;
        }

        public double getStandardPrice() {
            return standardPrice;
        }

        public String getBillDetailID() {
            return billDetailID;
        }

        /**
         * Each setter here replaces the field outright; there is no change tracking, so callers
         * cannot tell which fields were ever set.
         */
        public void setStandardSpec(String standardSpec) {
            this.standardSpec = standardSpec;
        }

        public void setSaleUnitName(String saleUnitName) {
            this.saleUnitName = saleUnitName;
        }

        public void setDetailRemark(String detailRemark) {
            this.detailRemark = detailRemark;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setStandardUnit(String standardUnit) {
            this.standardUnit = standardUnit;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public void setCouponDiscountAmount(double couponDiscountAmount) {
            this.couponDiscountAmount = couponDiscountAmount;
        }

        public void setStandardTaxRate(double standardTaxRate) {
            this.standardTaxRate = standardTaxRate;
        }

        public void setStandardNum(double standardNum) {
            this.standardNum = standardNum;
        }

        public void setStandardPrice(double standardPrice) {
            this.standardPrice = standardPrice;
        }

        public void setBillDetailID(String billDetailID) {
            this.billDetailID = billDetailID;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getExtGroupID() {
            return extGroupID;
        }

        public int getDetailID() {
            return detailID;
        }

        public int getSubBillID() {
            return subBillID;
        }

        public String getSubBillNo() {
            return subBillNo;
        }

        public int getSubBillDate() {
            return subBillDate;
        }

        public int getSubBillStatus() {
            return subBillStatus;
        }

        public int getSupplyShopID() {
            return supplyShopID;
        }

        public String getSupplyShopName() {
            return supplyShopName;
        }

        public int getShopID() {
            return shopID;
        }

        public String getShopName() {
            return shopName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getSettlementStatus() {
            return settlementStatus;
        }

        public String getActionBy() {
            return actionBy;
        }

        public long getActionTime() {
            return actionTime;
        }

        public int getAction() {
            return action;
        }

        public int getPurchaserID() {
            return purchaserID;
        }

        public String getPurchaserName() {
            return purchaserName;
        }

        public int getProductID() {
            return productID;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSpec() {
            return productSpec;
        }

        public int getProductSpecID() {
            return productSpecID;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public double getProductNum() {
            return productNum;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public int getProductCategoryID() {
            return productCategoryID;
        }

        public String getShopProductCategoryName() {
            return shopProductCategoryName;
        }

        public int getShopProductCategoryID() {
            return shopProductCategoryID;
        }

        /**
         * Returns only the stored subtotal; it never recomputes it from quantity and price.
         */
        public double getSubtotalAmount() {
            return subtotalAmount;
        }

        public String getBundlingGoodsDetail() {
            return bundlingGoodsDetail;
        }

        public int getBundlingGoodsType() {
            return bundlingGoodsType;
        }

        public int getBelongedToProductSpecID() {
            return belongedToProductSpecID;
        }

        /**
         * Returns the stored rate, including 0.0 on a fresh bean; code dividing by it must handle
         * zero itself.
         */
        public double getConvertRate() {
            return convertRate;
        }

        public int getIsShopMall() {
            return isShopMall;
        }

        public int getAllotID() {
            return allotID;
        }

        public String getAllotName() {
            return allotName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getCreateby() {
            return createby;
        }

        public void setDetailID(int detailID) {
            this.detailID = detailID;
        }

        public void setSubBillID(int subBillID) {
            this.subBillID = subBillID;
        }

        public void setSubBillNo(String subBillNo) {
            this.subBillNo = subBillNo;
        }

        public void setSubBillDate(int subBillDate) {
            this.subBillDate = subBillDate;
        }

        public void setSubBillStatus(int subBillStatus) {
            this.subBillStatus = subBillStatus;
        }

        public void setSupplyShopID(int supplyShopID) {
            this.supplyShopID = supplyShopID;
        }

        public void setSupplyShopName(String supplyShopName) {
            this.supplyShopName = supplyShopName;
        }

        public void setShopID(int shopID) {
            this.shopID = shopID;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setSettlementStatus(int settlementStatus) {
            this.settlementStatus = settlementStatus;
        }

        public void setActionBy(String actionBy) {
            this.actionBy = actionBy;
        }

        public void setActionTime(long actionTime) {
            this.actionTime = actionTime;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setPurchaserID(int purchaserID) {
            this.purchaserID = purchaserID;
        }

        public void setPurchaserName(String purchaserName) {
            this.purchaserName = purchaserName;
        }

        public void setProductID(int productID) {
            this.productID = productID;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSpec(String productSpec) {
            this.productSpec = productSpec;
        }

        public void setProductSpecID(int productSpecID) {
            this.productSpecID = productSpecID;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public void setProductNum(double productNum) {
            this.productNum = productNum;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductCategoryID(int productCategoryID) {
            this.productCategoryID = productCategoryID;
        }

        public void setShopProductCategoryName(String shopProductCategoryName) {
            this.shopProductCategoryName = shopProductCategoryName;
        }

        public void setShopProductCategoryID(int shopProductCategoryID) {
            this.shopProductCategoryID = shopProductCategoryID;
        }

        public void setSubtotalAmount(double subtotalAmount) {
            this.subtotalAmount = subtotalAmount;
        }

        public void setBundlingGoodsDetail(String bundlingGoodsDetail) {
            this.bundlingGoodsDetail = bundlingGoodsDetail;
        }

        public void setBundlingGoodsType(int bundlingGoodsType) {
            this.bundlingGoodsType = bundlingGoodsType;
        }

        public void setBelongedToProductSpecID(int belongedToProductSpecID) {
            this.belongedToProductSpecID = belongedToProductSpecID;
        }

        public void setConvertRate(double convertRate) {
            this.convertRate = convertRate;
        }

        public void setIsShopMall(int isShopMall) {
            this.isShopMall = isShopMall;
        }

        public void setAllotID(int allotID) {
            this.allotID = allotID;
        }

        public void setAllotName(String allotName) {
            this.allotName = allotName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public double getAuxiliaryNum() {
            return auxiliaryNum;
        }

        public String getAuxiliaryUnit() {
            return auxiliaryUnit;
        }

        public double getAuxiliaryPrice() {
            return auxiliaryPrice;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setExtGroupID(String extGroupID) {
            this.extGroupID = extGroupID;
        }

        public void setAuxiliaryNum(double auxiliaryNum) {
            this.auxiliaryNum = auxiliaryNum;
        }

        public void setAuxiliaryUnit(String auxiliaryUnit) {
            this.auxiliaryUnit = auxiliaryUnit;
        }

        public void setAuxiliaryPrice(double auxiliaryPrice) {
            this.auxiliaryPrice = auxiliaryPrice;
        }

        public double getInspectionAmount() {
            return inspectionAmount;
        }

        public void setInspectionAmount(double inspectionAmount) {
            this.inspectionAmount = inspectionAmount;
        }

        public double getOldProductPrice() {
            return oldProductPrice;
        }

        /**
         * Overwrites only this field; productPrice and any discount fields stay as they were.
         */
        public void setOldProductPrice(double oldProductPrice) {
            this.oldProductPrice = oldProductPrice;
        }

        public int getDiscountID() {
            return discountID;
        }

        public void setDiscountID(int discountID) {
            this.discountID = discountID;
        }

        public String getDiscountName() {
            return discountName;
        }

        public void setDiscountName(String discountName) {
            this.discountName = discountName;
        }

        public double getRuleDiscountValue() {
            return ruleDiscountValue;
        }

        public void setRuleDiscountValue(double ruleDiscountValue) {
            this.ruleDiscountValue = ruleDiscountValue;
        }

        public int getDiscountRuleType() {
            return discountRuleType;
        }

        public void setDiscountRuleType(int discountRuleType) {
            this.discountRuleType = discountRuleType;
        }

        public double getAdjustmentAmount() {
            return adjustmentAmount;
        }

        public void setAdjustmentAmount(double adjustmentAmount) {
            this.adjustmentAmount = adjustmentAmount;
        }

        public double getAdjustmentNum() {
            return adjustmentNum;
        }

        public void setAdjustmentNum(double adjustmentNum) {
            this.adjustmentNum = adjustmentNum;
        }

        public double getAdjustmentPrice() {
            return adjustmentPrice;
        }

        public void setAdjustmentPrice(double adjustmentPrice) {
            this.adjustmentPrice = adjustmentPrice;
        }

        public String getAdjustmentUnit() {
            return adjustmentUnit;
        }

        public void setAdjustmentUnit(String adjustmentUnit) {
            this.adjustmentUnit = adjustmentUnit;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(long deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public int getGroupID() {
            return groupID;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        public double getInspectionNum() {
            return inspectionNum;
        }

        public void setInspectionNum(double inspectionNum) {
            this.inspectionNum = inspectionNum;
        }

        public double getInspectionPrice() {
            return inspectionPrice;
        }

        public void setInspectionPrice(double inspectionPrice) {
            this.inspectionPrice = inspectionPrice;
        }

        public String getInspectionUnit() {
            return inspectionUnit;
        }

        public void setInspectionUnit(String inspectionUnit) {
            this.inspectionUnit = inspectionUnit;
        }

        public int getIsAuxiliaryUnit() {
            return isAuxiliaryUnit;
        }

        public void setIsAuxiliaryUnit(int isAuxiliaryUnit) {
            this.isAuxiliaryUnit = isAuxiliaryUnit;
        }

        /**
         * The accessor names copy the field spelling exactly; code that finds properties by
         * accessor name, as java.beans.Introspector does, sees the property isDepositPoduct, so
         * renaming either side changes that name.
         */
        public int getIsDepositPoduct() {
            return isDepositPoduct;
        }

        public void setIsDepositPoduct(int isDepositPoduct) {
            this.isDepositPoduct = isDepositPoduct;
        }

        public int getIsGiveProduct() {
            return isGiveProduct;
        }

        public void setIsGiveProduct(int isGiveProduct) {
            this.isGiveProduct = isGiveProduct;
        }

        /**
         * Returns a double; a fresh bean returns 0.0.
         */
        public double getIsRefundAllNum() {
            return isRefundAllNum;
        }

        public void setIsRefundAllNum(double isRefundAllNum) {
            this.isRefundAllNum = isRefundAllNum;
        }

        public double getOrderAdjustmentDiscountAmount() {
            return orderAdjustmentDiscountAmount;
        }

        public void setOrderAdjustmentDiscountAmount(double orderAdjustmentDiscountAmount) {
            this.orderAdjustmentDiscountAmount = orderAdjustmentDiscountAmount;
        }

        public double getOrderDiscountAmount() {
            return orderDiscountAmount;
        }

        public void setOrderDiscountAmount(double orderDiscountAmount) {
            this.orderDiscountAmount = orderDiscountAmount;
        }

        public double getOrderInspectionDiscountAmount() {
            return orderInspectionDiscountAmount;
        }

        public void setOrderInspectionDiscountAmount(double orderInspectionDiscountAmount) {
            this.orderInspectionDiscountAmount = orderInspectionDiscountAmount;
        }

        public double getRefundedAmount() {
            return refundedAmount;
        }

        public void setRefundedAmount(double refundedAmount) {
            this.refundedAmount = refundedAmount;
        }

        public double getRefundedNum() {
            return refundedNum;
        }

        /**
         * Accepts any double, including negatives and values above productNum, without checks.
         */
        public void setRefundedNum(double refundedNum) {
            this.refundedNum = refundedNum;
        }

        public double getReplenishmentNum() {
            return replenishmentNum;
        }

        public void setReplenishmentNum(double replenishmentNum) {
            this.replenishmentNum = replenishmentNum;
        }

        public int getRuleID() {
            return ruleID;
        }

        public void setRuleID(int ruleID) {
            this.ruleID = ruleID;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public long getSignTime() {
            return signTime;
        }

        public void setSignTime(long signTime) {
            this.signTime = signTime;
        }

        public String getStandardSpecCode() {
            return standardSpecCode;
        }

        public void setStandardSpecCode(String standardSpecCode) {
            this.standardSpecCode = standardSpecCode;
        }

        public int getStandardSpecID() {
            return standardSpecID;
        }

        public void setStandardSpecID(int standardSpecID) {
            this.standardSpecID = standardSpecID;
        }

        public int getSubbillCategory() {
            return subbillCategory;
        }

        public void setSubbillCategory(int subbillCategory) {
            this.subbillCategory = subbillCategory;
        }

        public String getThirdInspectionNum() {
            return thirdInspectionNum;
        }

        /**
         * Stores the text unchanged; setting it leaves inspectionNum and the other inspection
         * fields untouched.
         */
        public void setThirdInspectionNum(String thirdInspectionNum) {
            this.thirdInspectionNum = thirdInspectionNum;
        }
    }
}

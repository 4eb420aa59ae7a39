/*
 * Builds the request for committing an order. It has top-level purchaser, stall, pay type and
 * cart-key fields, plus lists of per-supplier remarks, discounts, payment choices and execution
 * dates, and each list element is one of the nested bean classes. The outer class is a plain
 * mutable bean that callers fill through its setters. isFromShopcart starts at FROM_CART, so a
 * request counts as coming from the cart unless setIsFromShopcart is called with another value
 * such as FROM_LAST_ORDER. Only DiscountSpecBean is Parcelable, and
 * DiscountSpecBean.createFromProductDiscountsBean builds one from a discount-plan entry.
 */
package com.pelvatix.citymall.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderCommitReq {
    /**
     * Values for isFromShopcart: FROM_CART is 1 and FROM_LAST_ORDER is 2. The field is a plain
     * int, so nothing here stops other numbers from being set.
     */
    public static final int FROM_CART = 1, FROM_LAST_ORDER = 2;


    private int isStall;
    private String stallID;
    private String stallName;
    private List<RemarkDtoListBean> remarkDtoList;
    private List<DiscountBean> discountList;
    /**
     * The top-level payType is an int, while each PayListBean keeps its own payType as a String,
     * so moving a value between them needs a conversion.
     */
    private int payType;
    private List<PayListBean> payList;
    /**
     * Defaults to FROM_CART, so a caller building a request from a previous order must set
     * FROM_LAST_ORDER explicitly.
     */
    private int isFromShopcart = FROM_CART;
    private List<ExecuteDateDtoListBean> executeDateDtoList;
    private String shopCartKey;


    public int getIsFromShopcart() {
        return isFromShopcart;
    }

    public void setIsFromShopcart(int isFromShopcart) {
        this.isFromShopcart = isFromShopcart;
    }

    public String getPurchaserUserID() {
        return purchaserUserID;
    }

    public void setPurchaserUserID(String purchaserUserID) {
        this.purchaserUserID = purchaserUserID;
    }

    public String getPruchaserID() {
        return pruchaserID;
    }

    public void setPruchaserID(String pruchaserID) {
        this.pruchaserID = pruchaserID;
    }

    public String getPruchaserName() {
        return pruchaserName;
    }

    public void setPruchaserName(String pruchaserName) {
        this.pruchaserName = pruchaserName;
    }

    private String purchaserUserID;
    private String pruchaserID;
    private String pruchaserName;


    public String getPhon() {
        return phon;
    }

    public void setPhon(String phon) {
        this.phon = phon;
    }

    private String phon;

    public int getIsStall() {
        return isStall;
    }

    public void setIsStall(int isStall) {
        this.isStall = isStall;
    }

    public String getStallID() {
        return stallID;
    }

    public void setStallID(String stallID) {
        this.stallID = stallID;
    }

    public String getStallName() {
        return stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    /**
     * Each list getter in this class returns the stored list itself, so adding to a returned list
     * changes this request; each list is null until its setter is called.
     */
    public List<RemarkDtoListBean> getRemarkDtoList() {
        return remarkDtoList;
    }

    public void setRemarkDtoList(List<RemarkDtoListBean> remarkDtoList) {
        this.remarkDtoList = remarkDtoList;
    }

    public List<DiscountBean> getDiscountList() {
        return discountList;
    }

    public void setDiscountList(List<DiscountBean> discountList) {
        this.discountList = discountList;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public List<PayListBean> getPayList() {
        return payList;
    }

    public void setPayList(List<PayListBean> payList) {
        this.payList = payList;
    }

    public List<ExecuteDateDtoListBean> getExecuteDateDtoList() {
        return executeDateDtoList;
    }

    public void setExecuteDateDtoList(List<ExecuteDateDtoListBean> executeDateDtoList) {
        this.executeDateDtoList = executeDateDtoList;
    }

    public String getShopCartKey() {
        return shopCartKey;
    }

    public void setShopCartKey(String shopCartKey) {
        this.shopCartKey = shopCartKey;
    }

    /**
     * One remark for one purchaser shop and supplier pair: the two shop ids are strings, while
     * isWareHouse is an int.
     */
    public static class RemarkDtoListBean {
        /**
         * purchaserShopID : L000101101
         * supplyShopID : D101017
         * remark : string
         * isWareHouse : 0
         */

        private String purchaserShopID;
        private String supplyShopID;
        private String remark;
        private int isWareHouse;

        public String getPurchaserShopID() {
            return purchaserShopID;
        }

        public void setPurchaserShopID(String purchaserShopID) {
            this.purchaserShopID = purchaserShopID;
        }

        public String getSupplyShopID() {
            return supplyShopID;
        }

        public void setSupplyShopID(String supplyShopID) {
            this.supplyShopID = supplyShopID;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getIsWareHouse() {
            return isWareHouse;
        }

        public void setIsWareHouse(int isWareHouse) {
            this.isWareHouse = isWareHouse;
        }
    }

    /**
     * One discount entry. couponAmount and discountAmount are Strings here, unlike
     * DiscountSpecBean.discountAmount, which is a double, so moving an amount between the two
     * needs a parse or a format.
     */
    public static class DiscountBean {
        /**
         * couponID : c33614231ff5abcc015114a456520111
         * couponAmount : 13
         * ruleID : DS2D17082400001
         * discountID : 62
         * discountAmount : 5
         * groupID : G101337
         * specList : [{"productID":"5C74914EE2A249C481AC277A45E47787","specID":"T20180730107F01V","ruleID":"DS2D17082400001","discountID":"62","discountAmount":5}]
         */

        private String couponID;
        private String couponAmount;
        private String ruleID;
        private String discountID;
        private String discountAmount;
        private String groupID;
        /**
         * The per-spec entries of this discount, each a DiscountSpecBean; null until setSpecList
         * is called.
         */
        private List<DiscountSpecBean> specList;

        public String getCouponID() {
            return couponID;
        }

        public void setCouponID(String couponID) {
            this.couponID = couponID;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getRuleID() {
            return ruleID;
        }

        public void setRuleID(String ruleID) {
            this.ruleID = ruleID;
        }

        public String getDiscountID() {
            return discountID;
        }

        public void setDiscountID(String discountID) {
            this.discountID = discountID;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public List<DiscountSpecBean> getSpecList() {
            return specList;
        }

        public void setSpecList(List<DiscountSpecBean> specList) {
            this.specList = specList;
        }


    }

    /**
     * One discount applied to one product spec. It can be written to and rebuilt from an Android
     * Parcel, and createFromProductDiscountsBean can build it from a discount-plan entry.
     */
    public static class DiscountSpecBean implements Parcelable {
        /**
         * productID : 5C74914EE2A249C481AC277A45E47787
         * specID : T20180730107F01V
         * ruleID : DS2D17082400001
         * discountID : 62
         * discountAmount : 5.0
         */

        private String productID;
        private String specID;
        private String ruleID;
        private String discountID;
        private double discountAmount;

        /**
         * Starts an empty bean for the factory method or a field-by-field filler; the strings stay
         * null and discountAmount stays 0.0 until they are set.
         */
        public DiscountSpecBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: discountAmount, then
         * discountID, productID, ruleID and specID. If one side is reordered without the other, a
         * discountID value would land in productID, and so on down the list.
         */
        protected DiscountSpecBean(Parcel in) {
            discountAmount = in.readDouble();
            discountID = in.readString();
            productID = in.readString();
            ruleID = in.readString();
            specID = in.readString();
        }

        /**
         * Used by the Parcel machinery to rebuild instances and to size arrays; createFromParcel
         * hands the parcel to the protected constructor.
         */
        public static final Creator<DiscountSpecBean> CREATOR = new Creator<DiscountSpecBean>() {
            @Override
            public DiscountSpecBean createFromParcel(Parcel in) {
                return new DiscountSpecBean(in);
            }

            @Override
            public DiscountSpecBean[] newArray(int size) {
                return new DiscountSpecBean[size];
            }
        };

        /**
         * Copies five values from a discount-plan entry: ruleID, discountID, specID and productID
         * as they are, and the source's discount value into discountAmount. The argument must be
         * non-null, because its getters are called directly.
         */
        public static DiscountSpecBean createFromProductDiscountsBean(DiscountPlanBean.DiscountBean productDiscountsBean) {
            DiscountSpecBean discountSpecBean = new DiscountSpecBean();
            discountSpecBean.setRuleID(productDiscountsBean.getRuleID());
            discountSpecBean.setDiscountAmount(productDiscountsBean.getDiscountValue());
            discountSpecBean.setDiscountID(productDiscountsBean.getDiscountID());
            discountSpecBean.setSpecID(productDiscountsBean.getSpecID());
            discountSpecBean.setProductID(productDiscountsBean.getProductID());
            return discountSpecBean;
        }

        public String getProductID() {
            return productID;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public String getSpecID() {
            return specID;
        }

        public void setSpecID(String specID) {
            this.specID = specID;
        }

        public String getRuleID() {
            return ruleID;
        }

        public void setRuleID(String ruleID) {
            this.ruleID = ruleID;
        }

        public String getDiscountID() {
            return discountID;
        }

        public void setDiscountID(String discountID) {
            this.discountID = discountID;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        /**
         * Returns 0 because only a double and strings are written, with no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(discountAmount);
            dest.writeString(discountID);
            dest.writeString(productID);
            dest.writeString(ruleID);
            dest.writeString(specID);
        }
    }

    /**
     * One payment choice for one supplier. It has no no-arg constructor, so every instance is
     * created with all three strings at once.
     */
    public static class PayListBean {
        /**
         * payType : 线上支付
         * supplierID : D101017
         */

        private String payType;
        private String supplierID;
        private String wareHourseStatus;

        /**
         * The parameters come in the order payType, supplierID, wareHourseStatus, while the
         * assignments run in a different order. All three are Strings, so arguments passed in the
         * wrong order are stored in the wrong fields without any error.
         */
        public PayListBean(String payType, String supplierID, String wareHourseStatus) {
            this.wareHourseStatus = wareHourseStatus;
            this.payType = payType;
            this.supplierID = supplierID;
        }

        public String getWareHourseStatus() {
            return wareHourseStatus;
        }

        public void setWareHourseStatus(String wareHourseStatus) {
            this.wareHourseStatus = wareHourseStatus;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {

            this.payType = payType;
        }

        public String getSupplierID() {
            return supplierID;
        }

        public void setSupplierID(String supplierID) {
            this.supplierID = supplierID;
        }
    }

    /**
     * The execution date range for one supplier. Both dates are kept as strings in the form the
     * sample shows, and isWareHouse is an int, as in RemarkDtoListBean.
     */
    public static class ExecuteDateDtoListBean {
        /**
         * isWareHouse : 0
         * subBillExecuteDate : Z20180826
         * subBillExecuteEndDate : Z20180827
         * supplierID : D101110
         */

        private int isWareHouse;
        private String subBillExecuteDate;
        private String subBillExecuteEndDate;
        private String supplierID;

        public int getIsWareHouse() {
            return isWareHouse;
        }

        public void setIsWareHouse(int isWareHouse) {
            this.isWareHouse = isWareHouse;
        }

        public String getSubBillExecuteDate() {
            return subBillExecuteDate;
        }

        public void setSubBillExecuteDate(String subBillExecuteDate) {
            this.subBillExecuteDate = subBillExecuteDate;
        }

        public String getSubBillExecuteEndDate() {
            return subBillExecuteEndDate;
        }

        public void setSubBillExecuteEndDate(String subBillExecuteEndDate) {
            this.subBillExecuteEndDate = subBillExecuteEndDate;
        }

        public String getSupplierID() {
            return supplierID;
        }

        public void setSupplierID(String supplierID) {
            this.supplierID = supplierID;
        }
    }
}

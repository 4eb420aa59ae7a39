/*
 * Holds one supplier's discount plan as a Parcelable, with the nested DiscountBean and CouponBean
 * parcelled inside it. Each parcel constructor reads its fields in exactly the order its
 * writeToParcel writes them. The nested lists are rebuilt through each type's CREATOR, so the
 * three classes' read and write sequences must change together. Only useDiscountType and
 * couponDiscounts have setters; every other field is fixed once the object is built.
 */
package com.pelvatix.citymall.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 一个供应商的优惠方案：店铺优惠（shopDiscounts）、订单优惠、商品优惠和可用优惠券。
 * useDiscountType：0 不使用，1 订单优惠，2 商品优惠。
 */
public class DiscountPlanBean implements Parcelable {
    private String groupID;
    /**
     * Defaults to 0, meaning no discount is in use, until setUseDiscountType picks 1 or 2.
     */
    private int useDiscountType;
    private double productDiscountMoney;
    /**
     * The three DiscountBean lists share one element type and are told apart only by position in
     * the parcel. Any of them may be null, and that null survives a round trip.
     */
    private List<DiscountBean> shopDiscounts;
    private List<DiscountBean> orderDiscounts;
    private List<DiscountBean> productDiscounts;
    private List<CouponBean> couponDiscounts;

    public String getGroupID() {
        return groupID;
    }

    public int getUseDiscountType() {
        return useDiscountType;
    }

    public void setUseDiscountType(int useDiscountType) {
        this.useDiscountType = useDiscountType;
    }

    public double getProductDiscountMoney() {
        return productDiscountMoney;
    }

    public List<DiscountBean> getShopDiscounts() {
        return shopDiscounts;
    }

    public List<DiscountBean> getOrderDiscounts() {
        return orderDiscounts;
    }

    public List<DiscountBean> getProductDiscounts() {
        return productDiscounts;
    }

    public List<CouponBean> getCouponDiscounts() {
        return couponDiscounts;
    }

    /**
     * Stores the given list reference, so later changes to that list show through
     * getCouponDiscounts.
     */
    public void setCouponDiscounts(List<CouponBean> couponDiscounts) {
        this.couponDiscounts = couponDiscounts;
    }

    /**
     * Reads groupID, useDiscountType, productDiscountMoney, then the shop, order and product
     * lists, and finally the coupons. Swapping two reads of the same type, such as orderDiscounts
     * and productDiscounts, would silently exchange their contents rather than fail.
     */
    protected DiscountPlanBean(Parcel in) {
        groupID = in.readString();
        useDiscountType = in.readInt();
        productDiscountMoney = in.readDouble();
        shopDiscounts = in.createTypedArrayList(DiscountBean.CREATOR);
        orderDiscounts = in.createTypedArrayList(DiscountBean.CREATOR);
        productDiscounts = in.createTypedArrayList(DiscountBean.CREATOR);
        couponDiscounts = in.createTypedArrayList(CouponBean.CREATOR);
    }

    /**
     * Lets Android rebuild the bean, and arrays of it, through the protected constructor.
     */
    public static final Creator<DiscountPlanBean> CREATOR = new Creator<DiscountPlanBean>() {
        @Override
        public DiscountPlanBean createFromParcel(Parcel in) {
            return new DiscountPlanBean(in);
        }

        @Override
        public DiscountPlanBean[] newArray(int size) {
            return new DiscountPlanBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the parcel constructor depends on. A field added to one
        // method must be added at the same position in the other.
        dest.writeString(groupID);
        dest.writeInt(useDiscountType);
        dest.writeDouble(productDiscountMoney);
        // Each list is written with a length prefix, -1 for null. A null list reads back as null
        // and an empty one as an empty list.
        dest.writeTypedList(shopDiscounts);
        dest.writeTypedList(orderDiscounts);
        dest.writeTypedList(productDiscounts);
        dest.writeTypedList(couponDiscounts);
    }

    /**
     * 一条优惠：ruleType 0 为不使用优惠，-1 为商品优惠（specList 为各规格的优惠）。
     */
    public static class DiscountBean implements Parcelable {
        /**
         * An int, so a missing value reads as 0, the same as the no-discount entry.
         */
        private int ruleType;
        private String ruleName;
        private String ruleID;
        private String discountID;
        private double discountValue;
        private String productID;
        private String specID;
        private int nonRefund;
        /**
         * Uses OrderCommitReq's spec type and its CREATOR, so its parcel format must stay in step
         * with that class.
         */
        private List<OrderCommitReq.DiscountSpecBean> specList;

        public int getRuleType() {
            return ruleType;
        }

        public String getRuleName() {
            return ruleName;
        }

        public String getRuleID() {
            return ruleID;
        }

        public String getDiscountID() {
            return discountID;
        }

        public double getDiscountValue() {
            return discountValue;
        }

        public String getProductID() {
            return productID;
        }

        public String getSpecID() {
            return specID;
        }

        public int getNonRefund() {
            return nonRefund;
        }

        public List<OrderCommitReq.DiscountSpecBean> getSpecList() {
            return specList;
        }

        /**
         * Mirrors writeToParcel field by field. Ints and a double sit between the strings, so a
         * dropped or moved read misaligns every later value.
         */
        protected DiscountBean(Parcel in) {
            ruleType = in.readInt();
            ruleName = in.readString();
            ruleID = in.readString();
            discountID = in.readString();
            discountValue = in.readDouble();
            productID = in.readString();
            specID = in.readString();
            nonRefund = in.readInt();
            specList = in.createTypedArrayList(OrderCommitReq.DiscountSpecBean.CREATOR);
        }

        /**
         * Also passed to createTypedArrayList by DiscountPlanBean, so this format is the format of
         * all three discount lists.
         */
        public static final Creator<DiscountBean> CREATOR = new Creator<DiscountBean>() {
            @Override
            public DiscountBean createFromParcel(Parcel in) {
                return new DiscountBean(in);
            }

            @Override
            public DiscountBean[] newArray(int size) {
                return new DiscountBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes in the exact sequence the parcel constructor reads, with specList's
            // length-prefixed block last.
            dest.writeInt(ruleType);
            dest.writeString(ruleName);
            dest.writeString(ruleID);
            dest.writeString(discountID);
            dest.writeDouble(discountValue);
            dest.writeString(productID);
            dest.writeString(specID);
            dest.writeInt(nonRefund);
            dest.writeTypedList(specList);
        }
    }

    /**
     * 一张可用的优惠券，discountValue 为预计优惠金额。
     */
    public static class CouponBean implements Parcelable {
        /**
         * The only constructor takes a Parcel, and there are no setters.
         */
        private String couponID;
        private String ruleName;
        /**
         * The estimated saving; a coupon without one reads 0.0.
         */
        private double discountValue;

        public String getCouponID() {
            return couponID;
        }

        public String getRuleName() {
            return ruleName;
        }

        public double getDiscountValue() {
            return discountValue;
        }

        protected CouponBean(Parcel in) {
            couponID = in.readString();
            ruleName = in.readString();
            discountValue = in.readDouble();
        }

        /**
         * DiscountPlanBean passes this to createTypedArrayList for couponDiscounts, so changing
         * the write order below changes that list's format too.
         */
        public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
            @Override
            public CouponBean createFromParcel(Parcel in) {
                return new CouponBean(in);
            }

            @Override
            public CouponBean[] newArray(int size) {
                return new CouponBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Two strings, then a double; this order must match the parcel constructor.
            dest.writeString(couponID);
            dest.writeString(ruleName);
            dest.writeDouble(discountValue);
        }
    }
}

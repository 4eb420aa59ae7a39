/*
 * Holds one supplier shop's block of the confirmation page along with the user's choices, and
 * keeps those choices through parcelling. initDiscount, initCoupon and initPayType fill a default
 * only when nothing is chosen yet. initExecuteDate sets both dates to "0" whenever map is null or
 * empty, whatever they held before. The chosen discountBean, couponBean, payType and dates are
 * parcelled too, so calling the init methods again after a round trip keeps the selection.
 */
package com.pelvatix.citymall.bean.cart;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单确认页的一个供应商门店：商品、金额、可选支付方式、配送日期（map：日期 → 时间段）和优惠方案。
 * payType：0 未选择，1 货到付款，2 账期支付，3 在线支付。deliverType 2 为自提。startDate/endDate
 * 为 yyyyMMddHHmm，都为 "0" 时按供应商时间配送。discountBean、couponBean 是用户在本页选中的优惠。
 */
public class SupplierGroupBean implements Parcelable {
    private String supplierID;
    private String supplierShopID;
    private String supplierShopName;
    private List<ProductBean> productList;
    private double subTotalAmount;
    private double depositAmount;
    private double totalAmount;
    /**
     * 0 means unset, and initPayType only acts while it is 0.
     */
    private int payType;
    private int deliverType;
    private String houseAddress;
    private int wareHourseStatus;
    private int wareHourseIsOpenPay;
    private String startDate;
    private String endDate;
    private String remark;
    private PaymentBean payment;
    /**
     * After a parcel round trip this is a LinkedHashMap, so entries come back in the iteration
     * order of the map that was written.
     */
    private Map<String, List<String>> map;
    private DiscountPlanBean discountPlan;
    /**
     * Null until the user, initDiscount or initCoupon picks an entry; both are parcelled, so a
     * restored page keeps the selection.
     */
    private DiscountPlanBean.DiscountBean discountBean;
    private DiscountPlanBean.CouponBean couponBean;

    /**
     * 没有可选的配送时间时按供应商时间配送。
     */
    public void initExecuteDate() {
        // Null and empty are treated alike; with no date options, both bounds become "0" and
        // overwrite any dates set before.
        if (map == null || map.isEmpty()) {
            startDate = "0";
            endDate = "0";
        }
    }

    /**
     * 默认选中第一条店铺优惠。
     */
    public void initDiscount() {
        // Runs only when nothing is selected yet and the plan has at least one shop discount. An
        // existing discountBean is kept, even one taken from the order or product lists.
        if (discountBean == null && discountPlan != null && discountPlan.getShopDiscounts() != null
                && !discountPlan.getShopDiscounts().isEmpty()) {
            discountBean = discountPlan.getShopDiscounts().get(0);
        }
    }

    /**
     * 默认选中第一张优惠券。
     */
    public void initCoupon() {
        // Same guard as initDiscount, applied to the coupon list; a null plan or an empty list
        // leaves couponBean null.
        if (couponBean == null && discountPlan != null && discountPlan.getCouponDiscounts() != null
                && !discountPlan.getCouponDiscounts().isEmpty()) {
            couponBean = discountPlan.getCouponDiscounts().get(0);
        }
    }

    /**
     * 只有一种支付方式可用时直接选中它。
     */
    public void initPayType() {
        // Leaves an existing choice alone; a null payment means no default can be picked.
        if (payType != 0 || payment == null) {
            return;
        }
        // Maps each enabled flag to its payType code: accountPayment gives 2, cashPayment gives 1
        // and onlinePayment gives 3. Only a value of exactly 1 counts as enabled.
        List<Integer> ways = new ArrayList<>();
        if (payment.getAccountPayment() == 1) {
            ways.add(2);
        }
        if (payment.getCashPayment() == 1) {
            ways.add(1);
        }
        if (payment.getOnlinePayment() == 1) {
            ways.add(3);
        }
        // Example: if only onlinePayment is 1, ways is [3] and payType becomes 3. If cash and
        // online are both 1, ways is [1, 3] and payType stays 0 for the user to pick.
        if (ways.size() == 1) {
            payType = ways.get(0);
        }
    }

    public String getSupplierID() {
        return supplierID;
    }

    public String getSupplierShopID() {
        return supplierShopID;
    }

    public String getSupplierShopName() {
        return supplierShopName;
    }

    public List<ProductBean> getProductList() {
        return productList;
    }

    public double getSubTotalAmount() {
        return subTotalAmount;
    }

    public double getDepositAmount() {
        return depositAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public int getWareHourseStatus() {
        return wareHourseStatus;
    }

    public int getWareHourseIsOpenPay() {
        return wareHourseIsOpenPay;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public Map<String, List<String>> getMap() {
        return map;
    }

    public DiscountPlanBean getDiscountPlan() {
        return discountPlan;
    }

    public DiscountPlanBean.DiscountBean getDiscountBean() {
        return discountBean;
    }

    public void setDiscountBean(DiscountPlanBean.DiscountBean discountBean) {
        this.discountBean = discountBean;
    }

    public DiscountPlanBean.CouponBean getCouponBean() {
        return couponBean;
    }

    public void setCouponBean(DiscountPlanBean.CouponBean couponBean) {
        this.couponBean = couponBean;
    }

    /**
     * Must mirror writeToParcel step for step: strings, the products, three doubles, ints and
     * strings, the payment, the map block, then the plan and the two selections.
     */
    protected SupplierGroupBean(Parcel in) {
        supplierID = in.readString();
        supplierShopID = in.readString();
        supplierShopName = in.readString();
        productList = in.createTypedArrayList(ProductBean.CREATOR);
        subTotalAmount = in.readDouble();
        depositAmount = in.readDouble();
        totalAmount = in.readDouble();
        payType = in.readInt();
        deliverType = in.readInt();
        houseAddress = in.readString();
        wareHourseStatus = in.readInt();
        wareHourseIsOpenPay = in.readInt();
        startDate = in.readString();
        endDate = in.readString();
        remark = in.readString();
        payment = in.readParcelable(PaymentBean.class.getClassLoader());
        // The size prefix -1 stands for null and leaves map null, while 0 gives an empty map. Each
        // entry is a key string followed by its string list.
        int size = in.readInt();
        if (size >= 0) {
            map = new LinkedHashMap<>();
            for (int i = 0; i < size; i++) {
                map.put(in.readString(), in.createStringArrayList());
            }
        }
        // The plan and the two selections are parcelled separately. After restoring, discountBean
        // is a separate object with the same values, so an identity comparison against
        // discountPlan's lists no longer matches.
        discountPlan = in.readParcelable(DiscountPlanBean.class.getClassLoader());
        discountBean = in.readParcelable(DiscountPlanBean.DiscountBean.class.getClassLoader());
        couponBean = in.readParcelable(DiscountPlanBean.CouponBean.class.getClassLoader());
    }

    public static final Creator<SupplierGroupBean> CREATOR = new Creator<SupplierGroupBean>() {
        @Override
        public SupplierGroupBean createFromParcel(Parcel in) {
            return new SupplierGroupBean(in);
        }

        @Override
        public SupplierGroupBean[] newArray(int size) {
            return new SupplierGroupBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(supplierID);
        dest.writeString(supplierShopID);
        dest.writeString(supplierShopName);
        dest.writeTypedList(productList);
        dest.writeDouble(subTotalAmount);
        dest.writeDouble(depositAmount);
        dest.writeDouble(totalAmount);
        dest.writeInt(payType);
        dest.writeInt(deliverType);
        dest.writeString(houseAddress);
        dest.writeInt(wareHourseStatus);
        dest.writeInt(wareHourseIsOpenPay);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(remark);
        dest.writeParcelable(payment, flags);
        // Writes -1 for a null map so the reader can tell null from empty; an empty map writes 0
        // and no entries.
        if (map == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(map.size());
            // Example: a map with keys "A" and "B" writes 2, then "A" with its list, then "B" with
            // its list.
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeStringList(entry.getValue());
            }
        }
        dest.writeParcelable(discountPlan, flags);
        dest.writeParcelable(discountBean, flags);
        dest.writeParcelable(couponBean, flags);
    }

    /**
     * 供应商开放的支付方式，1 为可用。
     */
    public static class PaymentBean implements Parcelable {
        /**
         * Each flag counts as enabled only when it is exactly 1, and initPayType ignores any other
         * value.
         */
        private int accountPayment;
        private int cashPayment;
        private int onlinePayment;

        public int getAccountPayment() {
            return accountPayment;
        }

        public int getCashPayment() {
            return cashPayment;
        }

        public int getOnlinePayment() {
            return onlinePayment;
        }

        protected PaymentBean(Parcel in) {
            accountPayment = in.readInt();
            cashPayment = in.readInt();
            onlinePayment = in.readInt();
        }

        public static final Creator<PaymentBean> CREATOR = new Creator<PaymentBean>() {
            @Override
            public PaymentBean createFromParcel(Parcel in) {
                return new PaymentBean(in);
            }

            @Override
            public PaymentBean[] newArray(int size) {
                return new PaymentBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(accountPayment);
            dest.writeInt(cashPayment);
            dest.writeInt(onlinePayment);
        }
    }
}

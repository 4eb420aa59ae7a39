/*
 * Holds the result of placing an order: the amount, pay type, sub-bill count and shop, the
 * sub-bills created, and any stock errors. OrderAddResp and its nested OrderAddBean both implement
 * Parcelable so the result can pass through an Android Parcel. For each type, writeToParcel and
 * the protected Parcel constructor must handle the fields in the same order and with the same
 * types. The outer type writes its sub-bill list with writeTypedList and rebuilds it through
 * OrderAddBean.CREATOR, so the two types are serialized together.
 */
package com.pelvatix.citymall.bean.order.orderAdd;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvatix.citymall.bean.order.StockErrorBean;

import java.util.List;

public class OrderAddResp implements Parcelable {


    private double amount;
    private int payType;
    private int subbillNum;
    private String shopName;
    private String shopID;
    private List<OrderAddBean> list;
    /**
     * stockErrorList is not among the fields written to or read from a Parcel, so an instance
     * rebuilt from a Parcel has it null.
     */
    private List<StockErrorBean> stockErrorList;

    /**
     * Public no-argument constructor. Every field stays at 0 or null until the setters run.
     */
    public OrderAddResp() {
    }

    public double getAmount() {
        return amount;
    }

    public List<OrderAddBean> getList() {
        return list;
    }

    public int getPayType() {
        return payType;
    }

    public String getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setList(List<OrderAddBean> list) {
        this.list = list;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<StockErrorBean> getStockErrorList() {
        return stockErrorList;
    }

    public void setStockErrorList(List<StockErrorBean> stockErrorList) {
        this.stockErrorList = stockErrorList;
    }

    public int getSubbillNum() {
        return subbillNum;
    }

    public void setSubbillNum(int subbillNum) {
        this.subbillNum = subbillNum;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six values in a fixed order: amount, payType, subbillNum, shopName, shopID, then the
     * list. The Parcel constructor below reads them back in exactly this order, so any field
     * added, removed or reordered here must change there too.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
        dest.writeInt(this.payType);
        dest.writeInt(this.subbillNum);
        dest.writeString(this.shopName);
        dest.writeString(this.shopID);
        // A null list is written as a -1 length marker, which createTypedArrayList reads back as
        // null. Each element is written through its own writeToParcel.
        dest.writeTypedList(this.list);
    }

    /**
     * Rebuilds an instance from a Parcel positioned at data written by writeToParcel. Reading out
     * of order shifts later values; for example, swapping the payType and subbillNum reads would
     * silently exchange their ints.
     */
    protected OrderAddResp(Parcel in) {
        this.amount = in.readDouble();
        this.payType = in.readInt();
        this.subbillNum = in.readInt();
        this.shopName = in.readString();
        this.shopID = in.readString();
        // Each element is created with OrderAddBean.CREATOR, so OrderAddBean's write order and
        // read order must also agree.
        this.list = in.createTypedArrayList(OrderAddBean.CREATOR);
    }

    /**
     * Android requires this public static CREATOR for Parcelable types. createFromParcel delegates
     * to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<OrderAddResp> CREATOR = new Parcelable.Creator<OrderAddResp>() {
        @Override
        public OrderAddResp createFromParcel(Parcel source) {
            return new OrderAddResp(source);
        }

        @Override
        public OrderAddResp[] newArray(int size) {
            return new OrderAddResp[size];
        }
    };

    /**
     * One sub-bill of the placed order, with shop, supplier, group, payee and delivery details and
     * several int codes whose meanings are not defined in this class.
     */
    public static class OrderAddBean implements Parcelable {


        private int nextDayDelivery;
        private double totalAmount;
        private String supplyShopName;
        private String groupName;
        private String supplyShopID;
        private String subBillID;
        private String groupID;
        private String payee;
        private int deliverType;
        private int subbillCategory;
        private int isSupplement;
        private String shopName;
        private String shopID;
        private String subBillNo;
        private int shipperType;
        private String agencyID;
        private String purchaserID;

        public String getAgencyID() {
            return agencyID;
        }

        public int getDeliverType() {
            return deliverType;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getIsSupplement() {
            return isSupplement;
        }

        public int getNextDayDelivery() {
            return nextDayDelivery;
        }

        public String getPayee() {
            return payee;
        }

        public String getPurchaserID() {
            return purchaserID;
        }

        public int getShipperType() {
            return shipperType;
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

        public int getSubbillCategory() {
            return subbillCategory;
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

        public void setAgencyID(String agencyID) {
            this.agencyID = agencyID;
        }

        public void setDeliverType(int deliverType) {
            this.deliverType = deliverType;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setIsSupplement(int isSupplement) {
            this.isSupplement = isSupplement;
        }

        public void setNextDayDelivery(int nextDayDelivery) {
            this.nextDayDelivery = nextDayDelivery;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public void setPurchaserID(String purchaserID) {
            this.purchaserID = purchaserID;
        }

        public void setShipperType(int shipperType) {
            this.shipperType = shipperType;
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

        public void setSubbillCategory(int subbillCategory) {
            this.subbillCategory = subbillCategory;
        }

        public void setSupplyShopID(String supplyShopID) {
            this.supplyShopID = supplyShopID;
        }

        public void setSupplyShopName(String supplyShopName) {
            this.supplyShopName = supplyShopName;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Public no-argument constructor, separate from the Parcel one, for filling the bean
         * through setters.
         */
        public OrderAddBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 17 fields, mixing ints, one double and Strings. Each write must line up with
         * the read of the same type at the same position in the constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.nextDayDelivery);
            dest.writeDouble(this.totalAmount);
            dest.writeString(this.supplyShopName);
            dest.writeString(this.groupName);
            dest.writeString(this.supplyShopID);
            dest.writeString(this.subBillID);
            dest.writeString(this.groupID);
            dest.writeString(this.payee);
            dest.writeInt(this.deliverType);
            dest.writeInt(this.subbillCategory);
            dest.writeInt(this.isSupplement);
            dest.writeString(this.shopName);
            dest.writeString(this.shopID);
            dest.writeString(this.subBillNo);
            dest.writeInt(this.shipperType);
            dest.writeString(this.agencyID);
            dest.writeString(this.purchaserID);
        }

        /**
         * Reads the 17 values back in the order writeToParcel wrote them. Reading an int where a
         * String was written would misalign every later field.
         */
        protected OrderAddBean(Parcel in) {
            this.nextDayDelivery = in.readInt();
            this.totalAmount = in.readDouble();
            this.supplyShopName = in.readString();
            this.groupName = in.readString();
            this.supplyShopID = in.readString();
            this.subBillID = in.readString();
            this.groupID = in.readString();
            this.payee = in.readString();
            this.deliverType = in.readInt();
            this.subbillCategory = in.readInt();
            this.isSupplement = in.readInt();
            this.shopName = in.readString();
            this.shopID = in.readString();
            this.subBillNo = in.readString();
            this.shipperType = in.readInt();
            this.agencyID = in.readString();
            this.purchaserID = in.readString();
        }

        /**
         * This CREATOR is used when Android unparcels a single bean and also when the outer class
         * rebuilds its list.
         */
        public static final Parcelable.Creator<OrderAddBean> CREATOR = new Parcelable.Creator<OrderAddBean>() {
            @Override
            public OrderAddBean createFromParcel(Parcel source) {
                return new OrderAddBean(source);
            }

            @Override
            public OrderAddBean[] newArray(int size) {
                return new OrderAddBean[size];
            }
        };
    }
}

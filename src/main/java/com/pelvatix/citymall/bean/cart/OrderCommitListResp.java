/*
 * Describes a committed order at two levels. The outer object gives an amount, a pay type, a shop
 * id and name, and a sub-bill count. Its list holds ListBean entries, each with ids, numbers,
 * supplier shop, grouping, delivery and pay settings and a total amount. Both levels are plain
 * mutable beans filled and read through getter and setter pairs. Nothing here ties subbillNum to
 * the size of list, or amount to the sum of the totalAmount values, so callers that need these to
 * agree must compare them themselves.
 */
package com.pelvatix.citymall.bean.cart;

import java.util.List;

public class OrderCommitListResp {

    /**
     * A double, so a value such as 0.1 is held only approximately in binary floating point.
     */
    private double amount;
    /**
     * An int code at order level; each ListBean also carries its own payType for its sub-bill.
     */
    private int payType;
    private int shopID;
    private String shopName;
    private int subbillNum;
    /**
     * Null until setList is called; getList returns this same list rather than a copy.
     */
    private List<ListBean> list;

    public double getAmount() {
        return amount;
    }

    public int getPayType() {
        return payType;
    }

    public int getShopID() {
        return shopID;
    }

    public String getShopName() {
        return shopName;
    }

    public int getSubbillNum() {
        return subbillNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setShopID(int shopID) {
        this.shopID = shopID;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setSubbillNum(int subbillNum) {
        this.subbillNum = subbillNum;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One sub-bill of the committed order, with its own shop, supplier, delivery, pay and amount
     * fields.
     */
    public static class ListBean {

        private String agencyID;
        private int deliverType;
        private String groupID;
        private String groupName;
        /**
         * An int rather than a boolean, so the value is kept as whatever whole number is set.
         */
        private int nextDayDelivery;
        private int payType;
        private String payee;
        private String purchaserID;
        private int shipperType;
        /**
         * shopID and supplyShopID are int ids, while agencyID, groupID, purchaserID and subBillID
         * are strings, so ids of the two kinds cannot be compared without a conversion.
         */
        private int shopID;
        private String shopName;
        /**
         * subBillID and subBillNo are separate strings; neither is derived from the other in this
         * class.
         */
        private String subBillID;
        private String subBillNo;
        private int subbillCategory;
        private int supplyShopID;
        private String supplyShopName;
        /**
         * Stored per sub-bill; the outer amount is a separate field and is not computed from these
         * values.
         */
        private double totalAmount;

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

        public int getNextDayDelivery() {
            return nextDayDelivery;
        }

        public int getPayType() {
            return payType;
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

        public int getShopID() {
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

        public int getSupplyShopID() {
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

        public void setNextDayDelivery(int nextDayDelivery) {
            this.nextDayDelivery = nextDayDelivery;
        }

        public void setPayType(int payType) {
            this.payType = payType;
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

        public void setShopID(int shopID) {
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

        public void setSupplyShopID(int supplyShopID) {
            this.supplyShopID = supplyShopID;
        }

        public void setSupplyShopName(String supplyShopName) {
            this.supplyShopName = supplyShopName;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}

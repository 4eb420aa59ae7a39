/*
 * Builds the request for working out discounts on a shop's order: a shop ID, a purchaser ID and a
 * list of groups, each with a rule ID, a sub-bill number, a total price and its lines. Lines can
 * be made from cart specs with initFromProductSpec, which copies values across. Groups and their
 * totals are filled by the caller through setters.
 */
package com.pelvatix.citymall.bean.order.orderAdd;

import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.List;

public class OrderAddDiscountReq {

    private String shopID;
    private String purchaserID;
    private List<GroupCalBean> groupCalList;

    public List<GroupCalBean> getGroupCalList() {
        return groupCalList;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getShopID() {
        return shopID;
    }

    public void setGroupCalList(List<GroupCalBean> groupCalList) {
        this.groupCalList = groupCalList;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    /**
     * One group to price. totalPrice is stored as given and is never recomputed from specList, so
     * the caller must keep the two consistent.
     */
    public static class GroupCalBean {

        private String groupID;
        private String ruleID;
        private List<SpecBean> specList;
        private String subBillNo;
        private double totalPrice;

        public String getGroupID() {
            return groupID;
        }

        public String getRuleID() {
            return ruleID;
        }

        public List<SpecBean> getSpecList() {
            return specList;
        }

        public String getSubBillNo() {
            return subBillNo;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setRuleID(String ruleID) {
            this.ruleID = ruleID;
        }

        public void setSpecList(List<SpecBean> specList) {
            this.specList = specList;
        }

        public void setSubBillNo(String subBillNo) {
            this.subBillNo = subBillNo;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }
    }

    /**
     * One cart line. buyNum is a double, so fractional quantities pass through unchanged.
     */
    public static class SpecBean {

        private double buyNum;
        private int isPremium;
        private double price;
        private String productID;
        private long specID;

        /**
         * Copies five values from a cart spec into a new SpecBean and does not change the spec. A
         * null spec throws NullPointerException at the first getter.
         */
        public static SpecBean initFromProductSpec(ProductBean.SpecsBean specsBean) {
            SpecBean specBean = new SpecBean();

            // Quantity comes from the cart count; for example, a spec with shopcartNum 2.5 and
            // productPrice 10 yields buyNum 2.5 and price 10.
            specBean.setBuyNum(specsBean.getShopcartNum());
            specBean.setSpecID(specsBean.getProductSpecID());
            specBean.setPrice(specsBean.getProductPrice());
            // The spec's premiumType int is stored in isPremium as it is, with no mapping.
            specBean.setIsPremium(specsBean.getPremiumType());
            specBean.setProductID(specsBean.getProductID());
            return specBean;
        }

        public double getBuyNum() {
            return buyNum;
        }

        public int getIsPremium() {
            return isPremium;
        }

        public double getPrice() {
            return price;
        }

        public String getProductID() {
            return productID;
        }

        public long getSpecID() {
            return specID;
        }

        public void setBuyNum(double buyNum) {
            this.buyNum = buyNum;
        }

        public void setIsPremium(int isPremium) {
            this.isPremium = isPremium;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setSpecID(long specID) {
            this.specID = specID;
        }

    }


}

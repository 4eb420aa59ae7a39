/*
 * Builds the order-submission request for one sub-bill: its ID, a list of bill lines and a list of
 * discounts. initFromProduct turns a cart product into one bill line. It takes prices, quantity,
 * unit and deposit data from the product's first spec, and derives the conversion rate, auxiliary
 * price and subtotal from them. The caller collects these lines and sets them here together with
 * OrderCommitReq discount entries.
 */
package com.pelvatix.citymall.bean.order.orderAdd;

import android.text.TextUtils;

import com.pelvatix.citymall.bean.cart.OrderCommitReq;
import com.pelvatix.citymall.bean.cart.ProductBean;

import lib.common.base.utils.CollectionUtils;

import java.util.List;

public class OrderAddReq {

    private List<BillDetailItem> billDetailList;
    private List<OrderCommitReq.DiscountBean> discountList;
    private String subBillID;

    public List<BillDetailItem> getBillDetailList() {
        return billDetailList;
    }

    /**
     * Declared with the raw List type, so callers get Object elements and must cast them to
     * OrderCommitReq.DiscountBean themselves.
     */
    public List getDiscountList() {
        return discountList;
    }

    public String getSubBillID() {
        return subBillID;
    }

    public void setBillDetailList(List<BillDetailItem> billDetailList) {
        this.billDetailList = billDetailList;
    }

    public void setDiscountList(List<OrderCommitReq.DiscountBean> discountList) {
        this.discountList = discountList;
    }

    public void setSubBillID(String subBillID) {
        this.subBillID = subBillID;
    }

    /**
     * One product line of the order. Amounts are kept as doubles and productSpecID as a long.
     */
    public static class BillDetailItem {

        private double auxiliaryPrice;
        private String auxiliaryUnit;
        private double convertRate;
        private double depositTotalPrice;
        private String imgUrl;
        private String nextDayDelivery;
        private String productCategoryID;
        private String productCode;
        private String productID;
        private String productName;
        private double productNum;
        private double productPrice;
        private String productSpec;
        private long productSpecID;
        private String saleUnitName;
        private double subtotalAmount;
        private List<ProductBean.SpecsBean.DepositProductsBean> depositProducts;


        /**
         * Only the first spec is read, and any other specs in the list are ignored. An empty specs
         * list makes get(0) throw, and a null one throws NullPointerException. Every field of the
         * new item is set from the product or from that spec.
         */
        public static BillDetailItem initFromProduct(ProductBean product) {
            BillDetailItem item = new BillDetailItem();
            ProductBean.SpecsBean specsBean = product.getSpecs().get(0);
            item.setImgUrl(product.getImgUrl());
            item.setProductCategoryID(product.getCategoryThreeID());
            item.setProductName(product.getProductName());
            item.setProductID(product.getProductID());
            item.setProductPrice(specsBean.getProductPrice());
            item.setProductSpec(specsBean.getSpecContent());
            // A null or empty convertRatio counts as 0. Any other text must parse as a double or
            // NumberFormatException escapes; "12" gives 12.
            double convertRate = TextUtils.isEmpty(specsBean.getConvertRatio()) ? 0 : Double.parseDouble(specsBean.getConvertRatio());
            // A ratio of 0, whether parsed or defaulted, falls back to the spec's ration value.
            // For example, convertRatio "" with ration 6 stores 6, while "12" stores 12 and
            // ignores ration.
            item.setConvertRate(convertRate == 0 ? specsBean.getRation() : convertRate);
            // This reads convertRate back from the item, so it must run after the line above.
            // assistUnitStatus "0" forces 0. Any other value, null included, gives price divided
            // by the rate, passed to CollectionUtils.round with 2; for example 24 / 12 = 2. A rate
            // of 0 makes the double quotient infinite, or NaN when the price is also 0.
            item.setAuxiliaryPrice(TextUtils.equals("0", specsBean.getAssistUnitStatus()) ? 0 : CollectionUtils.round(specsBean.getProductPrice() / item.getConvertRate(), 2));
            // The auxiliary unit and the sale unit both get the spec's sale unit name.
            item.setAuxiliaryUnit(specsBean.getSaleUnitName());
            item.setSaleUnitName(specsBean.getSaleUnitName());
            item.setProductCode(product.getProductCode());
            // The subtotal is price times cart count with no rounding, and the deposit total is
            // kept apart rather than added; for example, 3.5 × 4 = 14.
            item.setSubtotalAmount(specsBean.getProductPrice() * specsBean.getShopcartNum());
            item.setProductSpecID(specsBean.getProductSpecID());
            item.setProductNum(specsBean.getShopcartNum());
            item.setNextDayDelivery(product.getNextDayDelivery());
            // The deposit lines and their total are taken as given; nothing here checks that
            // depositTotalPrice matches the list.
            item.setDepositProducts(specsBean.getDepositProducts());
            item.setDepositTotalPrice(specsBean.getDepositTotalPrice());
            return item;
        }

        public double getAuxiliaryPrice() {
            return auxiliaryPrice;
        }

        public String getAuxiliaryUnit() {
            return auxiliaryUnit;
        }

        public double getConvertRate() {
            return convertRate;
        }

        public double getDepositTotalPrice() {
            return depositTotalPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getNextDayDelivery() {
            return nextDayDelivery;
        }

        public String getProductCategoryID() {
            return productCategoryID;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductID() {
            return productID;
        }

        public String getProductName() {
            return productName;
        }

        public double getProductNum() {
            return productNum;
        }

        public double getProductPrice() {
            return productPrice;
        }

        public String getProductSpec() {
            return productSpec;
        }

        public long getProductSpecID() {
            return productSpecID;
        }

        public String getSaleUnitName() {
            return saleUnitName;
        }

        public double getSubtotalAmount() {
            return subtotalAmount;
        }

        public void setAuxiliaryPrice(double auxiliaryPrice) {
            this.auxiliaryPrice = auxiliaryPrice;
        }

        public void setAuxiliaryUnit(String auxiliaryUnit) {
            this.auxiliaryUnit = auxiliaryUnit;
        }

        public void setConvertRate(double convertRate) {
            this.convertRate = convertRate;
        }

        public void setDepositTotalPrice(double depositTotalPrice) {
            this.depositTotalPrice = depositTotalPrice;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setNextDayDelivery(String nextDayDelivery) {
            this.nextDayDelivery = nextDayDelivery;
        }

        public void setProductCategoryID(String productCategoryID) {
            this.productCategoryID = productCategoryID;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductNum(double productNum) {
            this.productNum = productNum;
        }

        public void setProductPrice(double productPrice) {
            this.productPrice = productPrice;
        }

        public void setProductSpec(String productSpec) {
            this.productSpec = productSpec;
        }

        public void setProductSpecID(long productSpecID) {
            this.productSpecID = productSpecID;
        }

        public void setSaleUnitName(String saleUnitName) {
            this.saleUnitName = saleUnitName;
        }

        public void setSubtotalAmount(double subtotalAmount) {
            this.subtotalAmount = subtotalAmount;
        }

        public List<ProductBean.SpecsBean.DepositProductsBean> getDepositProducts() {
            return depositProducts;
        }

        public void setDepositProducts(List<ProductBean.SpecsBean.DepositProductsBean> depositProducts) {
            this.depositProducts = depositProducts;
        }
    }


}

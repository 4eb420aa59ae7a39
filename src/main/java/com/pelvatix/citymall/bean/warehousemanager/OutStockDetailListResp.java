/*
 * Holds one page of outbound stock detail rows together with summary totals. The totals and rates
 * come back as Strings, while each OutStockDetailBean mixes String quantities with double amounts.
 * Every member only stores or returns its value, and no total is recomputed from the rows.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import java.util.List;

public class OutStockDetailListResp {

    /**
     * Summary figures are kept as Strings, so they must be parsed before any comparison or
     * arithmetic with the double amounts in the rows.
     */
    private String totalDeliveryLackAmount;
    private String totalDeliveryLackRate;
    /**
     * An int stored alongside records; nothing here keeps it equal to records.size().
     */
    private int totalSize;
    /**
     * Null until set; getRecords returns the stored list itself rather than a copy.
     */
    private List<OutStockDetailBean> records;

    public String getTotalDeliveryLackAmount() {
        return totalDeliveryLackAmount;
    }

    public String getTotalDeliveryLackRate() {
        return totalDeliveryLackRate;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public List<OutStockDetailBean> getRecords() {
        return records;
    }

    public void setTotalDeliveryLackAmount(String totalDeliveryLackAmount) {
        this.totalDeliveryLackAmount = totalDeliveryLackAmount;
    }

    public void setTotalDeliveryLackRate(String totalDeliveryLackRate) {
        this.totalDeliveryLackRate = totalDeliveryLackRate;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setRecords(List<OutStockDetailBean> records) {
        this.records = records;
    }


    /**
     * One row: the counts deliveryNum, oriReserveNum, deliveryLackNum and shopNum are Strings,
     * while oriReserveAmount, deliveryAmount and deliveryLackAmount are doubles that default to 0.
     */
    public static class OutStockDetailBean {

        private String shipperName;
        private String productCode;
        private String productName;
        private String specUnit;
        private String specID;
        private String deliveryNum;
        private String oriReserveNum;
        private double oriReserveAmount;
        private double deliveryAmount;
        /**
         * No relation between deliveryLackNum, deliveryNum and oriReserveNum is computed or
         * checked here; each lack field is kept exactly as supplied.
         */
        private String deliveryLackNum;
        private double deliveryLackAmount;
        /**
         * The rate is text, so whatever formatting it carries is kept exactly as set.
         */
        private String deliveryLackRate;
        private String shopNum;

        public String getShipperName() {
            return shipperName;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getSpecUnit() {
            return specUnit;
        }

        public String getSpecID() {
            return specID;
        }

        public String getDeliveryNum() {
            return deliveryNum;
        }

        public String getOriReserveNum() {
            return oriReserveNum;
        }

        public double getOriReserveAmount() {
            return oriReserveAmount;
        }

        public double getDeliveryAmount() {
            return deliveryAmount;
        }

        public String getDeliveryLackNum() {
            return deliveryLackNum;
        }

        public double getDeliveryLackAmount() {
            return deliveryLackAmount;
        }

        public String getDeliveryLackRate() {
            return deliveryLackRate;
        }

        public String getShopNum() {
            return shopNum;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setSpecUnit(String specUnit) {
            this.specUnit = specUnit;
        }

        public void setSpecID(String specID) {
            this.specID = specID;
        }

        public void setDeliveryNum(String deliveryNum) {
            this.deliveryNum = deliveryNum;
        }

        public void setOriReserveNum(String oriReserveNum) {
            this.oriReserveNum = oriReserveNum;
        }

        public void setOriReserveAmount(double oriReserveAmount) {
            this.oriReserveAmount = oriReserveAmount;
        }

        public void setDeliveryAmount(double deliveryAmount) {
            this.deliveryAmount = deliveryAmount;
        }

        public void setDeliveryLackNum(String deliveryLackNum) {
            this.deliveryLackNum = deliveryLackNum;
        }

        public void setDeliveryLackAmount(double deliveryLackAmount) {
            this.deliveryLackAmount = deliveryLackAmount;
        }

        public void setDeliveryLackRate(String deliveryLackRate) {
            this.deliveryLackRate = deliveryLackRate;
        }

        public void setShopNum(String shopNum) {
            this.shopNum = shopNum;
        }
    }
}

/*
 * Carries a list of per-batch stock detail records; the outer class only wraps that list, and each
 * nested record holds text fields plus one int flag, with no logic beyond getters and setters.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import java.util.List;

public class StockQueryDetailResp {

    /**
     * Stays null until setGoodsInventoryDetails is called, and the getter hands back this same
     * list reference, so callers must check for null and should expect their changes to affect
     * this object.
     */
    private List<StockQueryDetailBean> goodsInventoryDetails;

    public List<StockQueryDetailBean> getGoodsInventoryDetails() {
        return goodsInventoryDetails;
    }

    public void setGoodsInventoryDetails(List<StockQueryDetailBean> goodsInventoryDetails) {
        this.goodsInventoryDetails = goodsInventoryDetails;
    }

    /**
     * Dates and day counts are kept as Strings exactly as set, so any arithmetic on storageDays or
     * remainDays needs parsing first.
     */
    public static class StockQueryDetailBean {

        private String batch;
        private String shelfLife;
        private String productionDate;
        private String storageDays;
        private String remainDays;
        /**
         * As a primitive, isQualified reads 0 when never set, so an unset value looks the same as
         * an explicit 0.
         */
        private int isQualified;

        public String getBatch() {
            return batch;
        }

        public int getIsQualified() {
            return isQualified;
        }

        public String getProductionDate() {
            return productionDate;
        }

        public String getRemainDays() {
            return remainDays;
        }

        public String getShelfLife() {
            return shelfLife;
        }

        public String getStorageDays() {
            return storageDays;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setIsQualified(int isQualified) {
            this.isQualified = isQualified;
        }

        public void setProductionDate(String productionDate) {
            this.productionDate = productionDate;
        }

        public void setRemainDays(String remainDays) {
            this.remainDays = remainDays;
        }

        public void setShelfLife(String shelfLife) {
            this.shelfLife = shelfLife;
        }

        public void setStorageDays(String storageDays) {
            this.storageDays = storageDays;
        }
    }
}

/*
 * Carries a page of local market prices: a total count and a list of rows. Each row names a
 * product, market, province and report date, with average, lowest and highest prices. The list
 * field is read and written through getLocalPriceBeans and setLocalPriceBeans, not through
 * accessors named after the field.
 */
package com.pelvatix.citymall.bean.marketprice;

import java.util.List;

public class LocalPriceResp {

    /**
     * totalSize is independent of the list's size. Both keep their defaults, 0 and null, until
     * set.
     */
    private int totalSize;
    private List<LocalPriceBean> list;

    public List<LocalPriceBean> getLocalPriceBeans() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setLocalPriceBeans(List<LocalPriceBean> list) {
        this.list = list;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * This is a non-static inner class, so new needs an enclosing LocalPriceResp instance.
     */
    public class LocalPriceBean {

        /**
         * averagePrice is text while minPrice and maxPrice are doubles, so comparing the average
         * with the bounds means parsing it first.
         */
        private String averagePrice;
        private String farmProduceName;
        private String id;
        /**
         * An unset double reads as 0.0, which cannot be told apart from a real zero price.
         */
        private double maxPrice;
        private double minPrice;
        private String marketName;
        private String provice;
        private String reportDate;
        public String getAveragePrice() {
            return averagePrice;
        }

        public String getFarmProduceName() {
            return farmProduceName;
        }

        public String getId() {
            return id;
        }

        public double getMaxPrice() {
            return maxPrice;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public String getMarketName() {
            return marketName;
        }

        public String getProvice() {
            return provice;
        }

        public void setAveragePrice(String averagePrice) {
            this.averagePrice = averagePrice;
        }

        public void setFarmProduceName(String farmProduceName) {
            this.farmProduceName = farmProduceName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaxPrice(double maxPrice) {
            this.maxPrice = maxPrice;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        public void setProvice(String provice) {
            this.provice = provice;
        }

        public String getReportDate() {
            return reportDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }
    }
}

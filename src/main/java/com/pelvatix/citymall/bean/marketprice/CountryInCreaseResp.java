/*
 * Carries one page of price change results: a total count plus a list of row beans. Each row pairs
 * last week's and this week's average price for one product under a breed type, with a rise or
 * fall rate. Every row value is kept as a String, so any arithmetic on prices or rates needs
 * parsing first.
 */
package com.pelvatix.citymall.bean.marketprice;

import java.util.List;

public class CountryInCreaseResp {

    /**
     * totalSize is set separately from list and is not checked against the list's size. Until set,
     * totalSize stays 0 and list stays null.
     */
    private int totalSize;
    private List<CountryIncreaseBean> list;

    public List<CountryIncreaseBean> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setList(List<CountryIncreaseBean> list) {
        this.list = list;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * This inner class is not static, so creating one with new requires an enclosing
     * CountryInCreaseResp instance.
     */
    public class CountryIncreaseBean {

        private String breedTypeName;
        private String farmProduceName;
        private String lastWeekAveragePrice;
        private String orderNum;
        private String id;
        private String thisWeekAveragePrice;
        private String fatherName;
        /**
         * The rate and both averages are text as delivered, not numbers, so empty or non-numeric
         * values pass through unchanged.
         */
        private String riseFallRate;
        private String reportDate;

        public String getBreedTypeName() {
            return breedTypeName;
        }

        public String getFarmProduceName() {
            return farmProduceName;
        }

        public String getFatherName() {
            return fatherName;
        }

        public String getId() {
            return id;
        }

        public String getLastWeekAveragePrice() {
            return lastWeekAveragePrice;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getReportDate() {
            return reportDate;
        }

        public String getRiseFallRate() {
            return riseFallRate;
        }

        public String getThisWeekAveragePrice() {
            return thisWeekAveragePrice;
        }

        public void setBreedTypeName(String breedTypeName) {
            this.breedTypeName = breedTypeName;
        }

        public void setFarmProduceName(String farmProduceName) {
            this.farmProduceName = farmProduceName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastWeekAveragePrice(String lastWeekAveragePrice) {
            this.lastWeekAveragePrice = lastWeekAveragePrice;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public void setRiseFallRate(String riseFallRate) {
            this.riseFallRate = riseFallRate;
        }

        public void setThisWeekAveragePrice(String thisWeekAveragePrice) {
            this.thisWeekAveragePrice = thisWeekAveragePrice;
        }
    }
}

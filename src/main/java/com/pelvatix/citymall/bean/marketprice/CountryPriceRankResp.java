/*
 * Carries a price ranking result: a total count and a list of rows. Each row names a product, its
 * breed type and parent name, with an average price, an order number and a report date. All row
 * fields are strings, including averagePrice and orderNum, so sorting by orderNum as text puts
 * "10" before "2" unless it is parsed.
 */
package com.pelvatix.citymall.bean.marketprice;

import java.util.List;

public class CountryPriceRankResp {

    /**
     * Both fields start unset, at 0 and null, and totalSize is not derived from the list.
     */
    private int totalSize;
    private List<CountryPriceBean> list;

    public List<CountryPriceBean> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setList(List<CountryPriceBean> list) {
        this.list = list;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * This is a non-static inner class, so instantiating it with new needs an enclosing
     * CountryPriceRankResp.
     */
    public class CountryPriceBean {

        private String averagePrice;
        private String breedTypeName;
        private String farmProduceName;
        private String orderNum;
        private String id;
        private String fatherName;
        private String reportDate;

        public String getAveragePrice() {
            return averagePrice;
        }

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

        public String getOrderNum() {
            return orderNum;
        }

        public String getReportDate() {
            return reportDate;
        }

        public void setAveragePrice(String averagePrice) {
            this.averagePrice = averagePrice;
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

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }
    }
}

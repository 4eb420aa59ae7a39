/*
 * Request that saves stock warning levels for one group and house, as a list of product ID and
 * threshold pairs.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import java.util.List;

public class StockAlertSaveReq {

    private String groupID;
    private String houseID;
    /**
     * Null until set; setList keeps the list reference it is given, so entries added to that list
     * afterwards become part of the request.
     */
    private List<StockWarnBean> list;

    public String getGroupID() {
        return groupID;
    }

    public String getHouseID() {
        return houseID;
    }

    public List<StockWarnBean> getList() {
        return list;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setHouseID(String houseID) {
        this.houseID = houseID;
    }

    public void setList(List<StockWarnBean> list) {
        this.list = list;
    }

    public static class StockWarnBean {

        private String productID;
        /**
         * The threshold is held as a String; nothing here parses it or checks that it is a number.
         */
        private String stockWarnNum;

        public String getProductID() {
            return productID;
        }

        public String getStockWarnNum() {
            return stockWarnNum;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setStockWarnNum(String stockWarnNum) {
            this.stockWarnNum = stockWarnNum;
        }
    }
}

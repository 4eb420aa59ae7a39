/*
 * Holds the result of an inventory check: a boolean flag plus a list of records. Each record
 * describes one product spec by ids, name, type, image, sale unit and spec text, with a numeric
 * lessStock and an int isWareHourse. Both classes are plain mutable beans with a no-arg
 * constructor and a getter and setter per field, so they can be filled field by field and read
 * back the same way.
 */
package com.pelvatix.citymall.bean.cart;

import java.util.List;

public class InventoryCheckResp {

    /**
     * flag : false
     * records : [{"imgUrl":"string","isWareHourse":0,"lessStock":0,"productID":"string","productName":"string","productSpecID":"string","productType":"string","saleUnitName":"string","specContent":"string"}]
     */

    private boolean flag;
    /**
     * Null until setRecords is called; getRecords hands out this same list, so changes made
     * through the returned list show up here.
     */
    private List<RecordBean> records;

    public List<RecordBean> getRecords() {
        return records;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setRecords(List<RecordBean> records) {
        this.records = records;
    }

    /**
     * One entry of records; it only stores values and has no behaviour of its own.
     */
    public static class RecordBean {
        /**
         * imgUrl : string
         * isWareHourse : 0
         * lessStock : 0
         * productID : string
         * productName : string
         * productSpecID : string
         * productType : string
         * saleUnitName : string
         * specContent : string
         */

        private String imgUrl;
        /**
         * An int rather than a boolean, so whatever whole number is set is kept as is; the sample
         * shows 0.
         */
        private int isWareHourse;
        /**
         * A double, so a fractional stock value such as 2.5 keeps its decimal part.
         */
        private double lessStock;
        private String productID;
        private String productName;
        private String productSpecID;
        private String productType;
        private String saleUnitName;
        private String specContent;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsWareHourse() {
            return isWareHourse;
        }

        public double getLessStock() {
            return lessStock;
        }

        public String getProductID() {
            return productID;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSpecID() {
            return productSpecID;
        }

        public String getProductType() {
            return productType;
        }

        public String getSaleUnitName() {
            return saleUnitName;
        }

        public String getSpecContent() {
            return specContent;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsWareHourse(int isWareHourse) {
            this.isWareHourse = isWareHourse;
        }

        public void setLessStock(double lessStock) {
            this.lessStock = lessStock;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSpecID(String productSpecID) {
            this.productSpecID = productSpecID;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public void setSaleUnitName(String saleUnitName) {
            this.saleUnitName = saleUnitName;
        }

        public void setSpecContent(String specContent) {
            this.specContent = specContent;
        }
    }
}

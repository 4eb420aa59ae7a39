/*
 * Carries a purchaser's identifiers, a flag string and a list of ListBean entries, each naming a
 * product, its spec, its category, the supplying shop and a sort value. The outer object and its
 * entries are plain holders with no validation. Callers fill them through setters, and the list is
 * stored and returned as the same reference, so changes made to it after setList show through
 * getList.
 */
package com.pelvatix.citymall.bean.collect;

import java.util.List;

public class CollectAddTemplate {

    private String flag;
    private String purchaserID;
    private String purchaserShopID;
    /**
     * Null until setList is called, because no empty list is created by default.
     */
    private List<ListBean> list;

    public String getFlag() {
        return flag;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getPurchaserID() {
        return purchaserID;
    }

    public String getPurchaserShopID() {
        return purchaserShopID;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPurchaserID(String purchaserID) {
        this.purchaserID = purchaserID;
    }

    public void setPurchaserShopID(String purchaserShopID) {
        this.purchaserShopID = purchaserShopID;
    }

    public static class ListBean {

        private String productCategoryID;
        private String productID;
        private String productSpecID;
        /**
         * Defaults to "0", so an entry built without setSort still carries a sort value, and
         * setSort can replace it with null.
         */
        private String sort = "0";
        private String supplyShopID;

        public String getProductCategoryID() {
            return productCategoryID;
        }

        public String getProductID() {
            return productID;
        }

        public String getProductSpecID() {
            return productSpecID;
        }

        public String getSort() {
            return sort;
        }

        public String getSupplyShopID() {
            return supplyShopID;
        }

        public void setProductCategoryID(String productCategoryID) {
            this.productCategoryID = productCategoryID;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }

        public void setProductSpecID(String productSpecID) {
            this.productSpecID = productSpecID;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSupplyShopID(String supplyShopID) {
            this.supplyShopID = supplyShopID;
        }
    }
}

/*
 * Holds shop product categories grouped by level. Gson maps the JSON keys "2" and "3" onto the
 * second-level and third-level lists. Each list entry is a LevelBean carrying one category's IDs,
 * name, level, sort, tax rate, type and product count, all as Strings, plus a select flag.
 */
package com.pelvatix.citymall.bean.shop;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelfProductCategoryBean {
    @SerializedName("2")
    private List<LevelBean> SecondLevel;
    @SerializedName("3")
    private List<LevelBean> ThirdLevel;

    public List<LevelBean> getSecondLevel() {
        return SecondLevel;
    }

    public List<LevelBean> getThirdLevel() {
        return ThirdLevel;
    }

    public void setSecondLevel(List<LevelBean> secondLevel) {
        SecondLevel = secondLevel;
    }

    public void setThirdLevel(List<LevelBean> thirdLevel) {
        ThirdLevel = thirdLevel;
    }

    /**
     * This class is static so Gson can create instances without needing an enclosing
     * SelfProductCategoryBean.
     */
    public static class LevelBean {
        private String categoryLevel;
        private String categoryName;
        private String extCategoryID;
        private String groupID;
        private String id;
        /**
         * productCountNum, sort and taxRate are held as Strings, so any arithmetic or ordering
         * needs explicit parsing. For example, sorting the sort values as text puts "10" before
         * "9".
         */
        private String productCountNum;
        /**
         * select defaults to false. Gson leaves it false when the JSON has no select key, and only
         * setSelect changes it.
         */
        private boolean select;
        private String shopCategoryPID;
        private String sort;
        private String taxRate;
        private String type;

        public String getCategoryLevel() {
            return categoryLevel;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getExtCategoryID() {
            return extCategoryID;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getId() {
            return id;
        }

        public String getProductCountNum() {
            return productCountNum;
        }

        public String getShopCategoryPID() {
            return shopCategoryPID;
        }

        public String getSort() {
            return sort;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public String getType() {
            return type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setCategoryLevel(String categoryLevel) {
            this.categoryLevel = categoryLevel;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setExtCategoryID(String extCategoryID) {
            this.extCategoryID = extCategoryID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductCountNum(String productCountNum) {
            this.productCountNum = productCountNum;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setShopCategoryPID(String shopCategoryPID) {
            this.shopCategoryPID = shopCategoryPID;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}

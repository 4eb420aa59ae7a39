/*
 * Holds three counts and a list of per-category entries, each giving a third-level category's ID,
 * name and count. The counts are independent ints that default to 0 and are set one by one. No
 * code here makes total equal effectNum plus invalidNum, or the sum of the category counts, so
 * whoever fills the object must keep them consistent.
 */
package com.pelvatix.citymall.bean.collect;

import java.util.List;

public class CollectProductTabResp {

    private int effectNum;
    private int invalidNum;
    private int total;
    /**
     * Null until setCategoryInfo is called, and the getter hands back the same list reference that
     * was set.
     */
    private List<CategoryInfoBean> categoryInfo;

    public List<CategoryInfoBean> getCategoryInfo() {
        return categoryInfo;
    }

    public int getEffectNum() {
        return effectNum;
    }

    public int getInvalidNum() {
        return invalidNum;
    }

    public int getTotal() {
        return total;
    }

    public void setCategoryInfo(List<CategoryInfoBean> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public void setEffectNum(int effectNum) {
        this.effectNum = effectNum;
    }

    public void setInvalidNum(int invalidNum) {
        this.invalidNum = invalidNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class CategoryInfoBean {

        private String categoryThreeID;
        private String categoryThreeName;
        /**
         * An int, so an entry whose count was never set reads as 0 rather than as missing.
         */
        private int categoryThreeNum;

        public String getCategoryThreeID() {
            return categoryThreeID;
        }

        public String getCategoryThreeName() {
            return categoryThreeName;
        }

        public int getCategoryThreeNum() {
            return categoryThreeNum;
        }

        public void setCategoryThreeID(String categoryThreeID) {
            this.categoryThreeID = categoryThreeID;
        }

        public void setCategoryThreeName(String categoryThreeName) {
            this.categoryThreeName = categoryThreeName;
        }

        public void setCategoryThreeNum(int categoryThreeNum) {
            this.categoryThreeNum = categoryThreeNum;
        }
    }
}

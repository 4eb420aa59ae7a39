/*
 * Holds a detail response made of three parts. The first is header fields describing one record:
 * name, code, image, category, status and audit strings. The second is a list of Product groups,
 * each pairing a tier string with SpecFlatBean entries. The third is a list of CookStep entries,
 * each with an image URL, text and a sort value. All lists are stored as received and are null
 * when absent.
 */
package com.pelvatix.citymall.bean.category;

import com.pelvatix.citymall.bean.cart.SpecFlatBean;

import java.util.List;

public class CookDetailResp {
    private String action;
    private String actionBy;
    private String actionTime;
    private String categoryID;
    /**
     * Times are kept as raw strings; nothing here parses or validates them.
     */
    private String createTime;
    private String createby;
    private long id;
    private String imgUrl;
    private String menuCode;
    private String menuName;
    /**
     * Status is an int whose meaning this class does not define.
     */
    private int status;
    private List<Product> products;
    /**
     * Steps stay in the order received; nothing here sorts them by CookStep.sort.
     */
    private List<CookStep> steps;

    public String getAction() {
        return action;
    }

    public String getActionBy() {
        return actionBy;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateby() {
        return createby;
    }

    public long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public String getMenuName() {
        return menuName;
    }

    public List<Product> getProducts() {
        return products;
    }

    public int getStatus() {
        return status;
    }

    public List<CookStep> getSteps() {
        return steps;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionBy(String actionBy) {
        this.actionBy = actionBy;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateby(String createby) {
        this.createby = createby;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSteps(List<CookStep> steps) {
        this.steps = steps;
    }

    /**
     * One step: an image URL, text, and an int sort key that callers can use to order steps.
     */
    public static class CookStep {

        private String imgUrl;
        private int sort;
        private String text;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getSort() {
            return sort;
        }

        public String getText() {
            return text;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Groups a list of SpecFlatBean entries under one tier string.
     */
    public static class Product {

        /**
         * Tier is a free string; no set of values is defined here.
         */
        private String tier;

        private List<SpecFlatBean> specs;

        public List<SpecFlatBean> getSpecs() {
            return specs;
        }

        public String getTier() {
            return tier;
        }

        public void setSpecs(List<SpecFlatBean> specs) {
            this.specs = specs;
        }

        public void setTier(String tier) {
            this.tier = tier;
        }
    }

}

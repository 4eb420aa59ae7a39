/*
 * Holds a tree of product categories: a top-level list whose nodes each carry an ID, a name and an
 * optional child list of the same type. Nodes are compared by ID alone.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import android.text.TextUtils;

import java.util.List;

public class WarehourseCategory {

    private List<ProductCategoryBean> categorys;

    public List<ProductCategoryBean> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<ProductCategoryBean> categorys) {
        this.categorys = categorys;
    }


    public static class ProductCategoryBean {

        private String categoryID;
        private String categoryName;
        private List<ProductCategoryBean> childs;

        /**
         * No no-argument constructor is declared, so every node is built with an ID and a name up
         * front, and childs starts null.
         */
        public ProductCategoryBean(String categoryID, String categoryName) {
            this.categoryID = categoryID;
            this.categoryName = categoryName;
        }

        /**
         * TextUtils.equals treats two null IDs as equal, and hashCode maps a null ID to 0, so the
         * two methods agree. For example, nodes ("7","Fruit") and ("7","Veg") are equal, and a
         * HashSet keeps only one of them.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ProductCategoryBean) {
                return TextUtils.equals(((ProductCategoryBean) obj).getCategoryID(), getCategoryID());
            }
            return super.equals(obj);
        }

        public String getCategoryID() {
            return categoryID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<ProductCategoryBean> getChilds() {
            return childs;
        }

        @Override
        public int hashCode() {
            return categoryID == null ? 0 : categoryID.hashCode();
        }

        public void setCategoryID(String categoryID) {
            this.categoryID = categoryID;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setChilds(List<ProductCategoryBean> childs) {
            this.childs = childs;
        }
    }

}

/*
 * Category tree for one home block: a first-level category ID, a second level split into left and
 * right entries that each carry their own third-level list, and a separate top-level third-level
 * list. Every type here is read-only, so values come only from reflective filling, and any part
 * that was absent stays null.
 */
package com.pelvatix.citymall.bean.main;

import java.util.List;

/**
 * One block of the home list, parsed from a record's content JSON.
 */
public class MainItem {

    private FirstCateBean firstCate;
    private SecondCateBean secondCate;
    /**
     * This list and SecondItemBean.thirdCates use the same ThirdCateBean shape, so the same item
     * fields appear at both levels; either list may be null.
     */
    private List<ThirdCateBean> thirdCate;

    public FirstCateBean getFirstCate() {
        return firstCate;
    }

    public SecondCateBean getSecondCate() {
        return secondCate;
    }

    public List<ThirdCateBean> getThirdCate() {
        return thirdCate;
    }

    public static class FirstCateBean {

        private String cateID;

        public String getCateID() {
            return cateID;
        }
    }

    public static class SecondCateBean {

        /**
         * left and right are separate objects, and either one can be null when only one side was
         * filled.
         */
        private SecondItemBean left;
        private SecondItemBean right;

        public SecondItemBean getLeft() {
            return left;
        }

        public SecondItemBean getRight() {
            return right;
        }

        public static class SecondItemBean {

            private String aliasName;
            private String description;
            private List<ThirdCateBean> thirdCates;

            public String getAliasName() {
                return aliasName;
            }

            public String getDescription() {
                return description;
            }

            public List<ThirdCateBean> getThirdCates() {
                return thirdCates;
            }
        }
    }

    public static class ThirdCateBean {

        private String cateID;
        private String cateName;
        private String aliasName;
        private String imgUrl;
        /**
         * color is kept as raw text; turning it into a color value is left to whoever reads this
         * object.
         */
        private String color;

        public String getAliasName() {
            return aliasName;
        }

        public String getCateID() {
            return cateID;
        }

        public String getCateName() {
            return cateName;
        }

        public String getColor() {
            return color;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}

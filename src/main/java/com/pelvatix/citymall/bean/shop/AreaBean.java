/*
 * Three nested read-only classes mirror the tree: AreaBean holds a list of ChildBeanX, each
 * ChildBeanX holds a list of ChildBean, and ChildBean has no list, so the depth is fixed at three.
 */
package com.pelvatix.citymall.bean.shop;

import java.util.List;

/**
 * Province of the bundled area tree (assets/city.json): province, its cities, their districts,
 * each with a name and an area code.
 */
public class AreaBean {
    /**
     * An absent list stays null and is returned as held, so code walking the tree must check each
     * level before iterating.
     */
    private List<ChildBeanX> child;
    private String code;
    private String name;

    public List<ChildBeanX> getChild() {
        return child;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * City.
     */
    public static class ChildBeanX {
        private List<ChildBean> child;
        private String code;
        private String name;

        public List<ChildBean> getChild() {
            return child;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * District.
         */
        public static class ChildBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}

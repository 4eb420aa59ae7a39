/*
 * Pairs a pageName with a UrlData that holds a productID and a menuID. ShareParams carries the
 * same UrlData type.
 */
package com.pelvatix.citymall.bean.productDetail;

public class UrlObject {

    private UrlData data;
    private String    pageName;

    public UrlData getData() {
        return data;
    }

    public String getPageName() {
        return pageName;
    }

    public void setData(UrlData data) {
        this.data = data;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public static class UrlData {
        private String productID;
        private String menuID;

        /**
         * This is the only constructor, so every UrlData is built with both ids passed in. Either
         * id may still be null, and the setters can change them later.
         */
        public UrlData(String productID, String menuID) {
            this.productID = productID;
            this.menuID = menuID;
        }

        public String getMenuID() {
            return menuID;
        }

        public String getProductID() {
            return productID;
        }

        public void setMenuID(String menuID) {
            this.menuID = menuID;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }
    }
}

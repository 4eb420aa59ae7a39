/*
 * Request body for changing cart contents, nested three levels deep. The top level holds the
 * purchaser user ID, stall fields and a list of ListBean. Each ListBean describes one purchaser
 * shop with its own stall fields and a list of ShopcartsBean. Each ShopcartsBean describes one
 * cart line: product ID, spec ID, quantity and a selection flag. Every level is filled through
 * plain setters, so the caller builds the inner lists first and then attaches them; nothing here
 * fills in defaults or checks values.
 */
package com.pelvatix.citymall.bean.cart;

import java.util.List;

public class ChangeCartInfoReq {
    /**
     * An int that is 0 when never set. It is separate from the isStall held by each ListBean, and
     * the two levels are set independently.
     */
    private int    isStall;
    /**
     * Null until set; the getter returns the caller's list itself, not a copy.
     */
    private List<ListBean> list;
    private String purchaserUserID;
    private String stallID;
    private String stallName;

    public int getIsStall() {
        return isStall;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getPurchaserUserID() {
        return purchaserUserID;
    }

    public String getStallID() {
        return stallID;
    }

    public String getStallName() {
        return stallName;
    }

    public void setIsStall(int isStall) {
        this.isStall = isStall;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPurchaserUserID(String purchaserUserID) {
        this.purchaserUserID = purchaserUserID;
    }

    public void setStallID(String stallID) {
        this.stallID = stallID;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    /**
     * Static, so instances can be built without a ChangeCartInfoReq. Its stall fields repeat the
     * outer ones per shop.
     */
    public static class ListBean {
        private int              isStall;
        private String           purchaserShopID;
        private String           purchaserShopName;
        /**
         * The setter keeps the given list by reference, so later changes to it show up in this
         * bean.
         */
        private List<ShopcartsBean> shopcarts;
        private String           stallID;
        private String           stallName;

        public int getIsStall() {
            return isStall;
        }

        public String getPurchaserShopID() {
            return purchaserShopID;
        }

        public String getPurchaserShopName() {
            return purchaserShopName;
        }

        public List<ShopcartsBean> getShopcarts() {
            return shopcarts;
        }

        public String getStallID() {
            return stallID;
        }

        public String getStallName() {
            return stallName;
        }

        public void setIsStall(int isStall) {
            this.isStall = isStall;
        }

        public void setPurchaserShopID(String purchaserShopID) {
            this.purchaserShopID = purchaserShopID;
        }

        public void setPurchaserShopName(String purchaserShopName) {
            this.purchaserShopName = purchaserShopName;
        }

        public void setShopcarts(List<ShopcartsBean> shopcarts) {
            this.shopcarts = shopcarts;
        }

        public void setStallID(String stallID) {
            this.stallID = stallID;
        }

        public void setStallName(String stallName) {
            this.stallName = stallName;
        }

        /**
         * Static nested, so each cart line can be created on its own. All four values are strings,
         * so numbers and flags must be turned into text by the caller.
         */
        public static class ShopcartsBean {
            /**
             * A string rather than a boolean, so the caller decides which text marks a line as
             * selected.
             */
            private String isSelected;
            private String productID;
            private String productSpecID;
            /**
             * The quantity as text; a caller holding a number must convert it before setting it.
             */
            private String shopcartNum;

            public String getIsSelected() {
                return isSelected;
            }

            public String getProductID() {
                return productID;
            }

            public String getProductSpecID() {
                return productSpecID;
            }

            public String getShopcartNum() {
                return shopcartNum;
            }

            public void setIsSelected(String isSelected) {
                this.isSelected = isSelected;
            }

            public void setProductID(String productID) {
                this.productID = productID;
            }

            public void setProductSpecID(String productSpecID) {
                this.productSpecID = productSpecID;
            }

            public void setShopcartNum(String shopcartNum) {
                this.shopcartNum = shopcartNum;
            }
        }
    }
}

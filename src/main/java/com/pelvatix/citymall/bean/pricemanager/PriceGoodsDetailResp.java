/*
 * Holds one shop's price detail as a tree. The shop carries a list of ShopListBean groups, and
 * each group carries a list of TimeBean entries. Each entry pairs a price with an active time, an
 * end date and an active flag. Every field is set and read through plain accessors with no checks,
 * so a list stays null until its setter is called. The boolean select flag is false until
 * setSelect is called.
 */
package com.pelvatix.citymall.bean.pricemanager;

import java.util.List;

public class PriceGoodsDetailResp {
    private String shopID;
    private String shopName;
    /**
     * Defaults to false. The getter is named isSelect, so JavaBean-style mappers see the property
     * as select.
     */
    private boolean select;
    private List<ShopListBean> shopList;

    public String getShopID() {
        return shopID;
    }

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShopID(String shopID) {
        this.shopID = shopID;
    }

    public void setShopList(List<ShopListBean> shopList) {
        this.shopList = shopList;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * One group within the shop, identified by groupID and groupName, with its timed prices held
     * in time.
     */
    public static class ShopListBean {
        /**
         * Holds 1, the int form of an active flag that can be compared with
         * TimeBean.getIsActive().
         */
        public static final int ACTIVE = 1;
        private String groupID;
        private String groupName;
        private List<TimeBean> time;

        public String getGroupID() {
            return groupID;
        }

        public String getGroupName() {
            return groupName;
        }

        public List<TimeBean> getTime() {
            return time;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setTime(List<TimeBean> time) {
            this.time = time;
        }

        /**
         * A single price period. The price is a double and both dates are kept as unparsed
         * strings, so no date format is checked here.
         */
        public static class TimeBean {

            private String activeTime;
            private String endDate;
            /**
             * An int rather than a boolean, so any value is held as given. It defaults to 0 when
             * unset.
             */
            private int isActive;
            /**
             * Stored as a double, so decimal amounts such as 0.1 are binary approximations. It
             * defaults to 0.0 when unset.
             */
            private double price;

            public String getActiveTime() {
                return activeTime;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getIsActive() {
                return isActive;
            }

            public double getPrice() {
                return price;
            }

            public void setActiveTime(String activeTime) {
                this.activeTime = activeTime;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setIsActive(int isActive) {
                this.isActive = isActive;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}

/*
 * Wraps a read-only list of shop id and name pairs, one entry per shop on the page.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import java.util.List;

/**
 * One page of the shops served by the 代仓 companies.
 */
public class WareHouseShopBean {

    /**
     * Null when the response has no list, since nothing here creates one.
     */
    private List<ShopListBean> shopList;

    public List<ShopListBean> getShopList() {
        return shopList;
    }

    public static class ShopListBean {

        private String shopID;
        private String shopName;

        public String getShopID() {
            return shopID;
        }

        public String getShopName() {
            return shopName;
        }
    }
}

/*
 * Read-only search result listing matching suppliers, each with a display name and an int
 * shopMallId. The list stays null if it is never filled.
 */
package com.pelvatix.citymall.bean.order.orderSearch;

import java.util.List;

/**
 * 按关键字搜到的供应商（店铺）。
 */
public class OrderSearchKeywordResp {

    private List<Supplier> list;

    public List<Supplier> getList() {
        return list;
    }

    public static class Supplier {
        private String name;
        private int shopMallId;

        public String getName() {
            return name;
        }

        public int getShopMallId() {
            return shopMallId;
        }
    }
}

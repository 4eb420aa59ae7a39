/*
 * Read-only holder. Unfilled fields keep their defaults: null for shopName and 0 for billCount.
 */
package com.pelvatix.citymall.bean.invoice;

/**
 * 发票关联的一个门店及其关联的订单数。
 */
public class RelevanceShopBean {
    private String shopName;
    private int billCount;

    public String getShopName() {
        return shopName;
    }

    public int getBillCount() {
        return billCount;
    }
}

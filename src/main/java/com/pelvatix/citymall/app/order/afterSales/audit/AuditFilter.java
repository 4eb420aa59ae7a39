/*
 * Holds the shop id, date and keyword chosen as list filter conditions; AuditFragment.update
 * copies all three into its own fields when an instance arrives as the observed argument, then
 * forces a reload.
 */
package com.pelvatix.citymall.app.order.afterSales.audit;

public class AuditFilter {
    private String date;
    private String keyword;
    private String shopId;

    public String getKeyword() {
        return this.keyword;
    }

    public String getShopId() {
        return this.shopId;
    }

    public String getDate() {
        return this.date;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

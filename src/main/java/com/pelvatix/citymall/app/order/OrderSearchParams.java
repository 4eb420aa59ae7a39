/*
 * Holds the list filters the order screen sends: search words and their type, an optional supply
 * shop, a shop ID, and a date range whose field is chosen by dateType. Each date uses its explicit
 * millisecond value when set and falls back to its default when that value is 0. The format
 * methods render the resolved value with a pattern chosen by the caller. clearSearch and
 * resetDates return the text and date filters to their unset states.
 */
package com.pelvatix.citymall.app.order;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderSearchParams {

    /**
     * Used whenever the matching explicit time is 0, so resetting the explicit times brings these
     * defaults back.
     */
    private long defaultCreateTime;
    private long defaultExecuteTime;

    private String searchWords = "";
    // 搜索框筛选 0-商品/订单,1-子单号,
    private int subBillType = 0;

    /**
     * Integer.MIN_VALUE means no supply shop is chosen; OrderListPresenter then sends the search
     * words instead of a shop ID.
     */
    private int supplyShopId = Integer.MIN_VALUE;
    private int dateType = 0; // 0-下单日期,1-送货时间
    private long createTimeMillis;
    private long executeDateMillis;

    private String shopId;

    public long getExecuteTime() {
        // With an explicit value of 0 and a default D, this returns D; any nonzero explicit value
        // wins, so an explicit 0 cannot be told apart from unset.
        return executeDateMillis == 0 ? defaultExecuteTime : executeDateMillis;
    }

    public String formatExecuteTime(String fmt) {
        // A new SimpleDateFormat is built on each call with Locale.CHINA and uses the device's
        // default time zone.
        return new SimpleDateFormat(fmt, Locale.CHINA).format(new Date(getExecuteTime()));
    }

    public String getShopId() {
        return shopId;
    }

    public int getSubBillType() {
        return subBillType;
    }

    public String getSearchWords() {
        return searchWords;
    }

    public long getCreateTime() {
        return createTimeMillis == 0 ? defaultCreateTime : createTimeMillis;
    }

    public String formatCreateTime(String fmt) {
        return new SimpleDateFormat(fmt, Locale.CHINA).format(new Date(getCreateTime()));
    }

    public int getSupplyShopId() {
        return supplyShopId;
    }

    public int getDateType() {
        return dateType;
    }

    void clearSearch() {
        // subBillType is left as it was.
        this.searchWords = "";
        this.supplyShopId = Integer.MIN_VALUE;
    }

    void resetDates() {
        this.dateType = 0;
        // Defaults stay, so getCreateTime and getExecuteTime fall back to them afterwards.
        this.executeDateMillis = this.createTimeMillis = 0;
    }

    public void setExecuteDateMillis(long executeDateMillis) {
        this.executeDateMillis = executeDateMillis;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSubBillType(int subBillType) {
        this.subBillType = subBillType;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }

    public void setCreateTimeMillis(long createTimeMillis) {
        this.createTimeMillis = createTimeMillis;
    }

    public void setSupplyShopId(int supplyShopId) {
        this.supplyShopId = supplyShopId;
    }

    public void setDefaultExecuteTime(long defaultExecuteTime) {
        this.defaultExecuteTime = defaultExecuteTime;
    }

    public void setDefaultCreateTime(long defaultCreateTime) {
        this.defaultCreateTime = defaultCreateTime;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }
}

/*
 * Request for searching orders by keyword within one mall. size sets how many results come back
 * per page, and source picks the buyer's view (1) or the seller's view (2).
 */
package com.pelvatix.citymall.bean.order.orderSearch;

public class OrderSearchKeywordReq {

    /**
     * 搜索的关键字
     */
    private String searchWords;

    /**
     * 商城ID
     */
    private String shopMallID;


    /**
     * 每页的条数
     */
    private int size;

    /**
     * 1:表示买方 2:表示卖方
     */
    private int source;

    public String getSearchWords() {
        return searchWords;
    }

    public String getShopMallID() {
        return shopMallID;
    }

    public int getSize() {
        return size;
    }

    /**
     * source and size are ints that default to 0 until set, and 0 is neither of the two documented
     * source values.
     */
    public int getSource() {
        return source;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }

    public void setShopMallID(String shopMallID) {
        this.shopMallID = shopMallID;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setSource(int source) {
        this.source = source;
    }
}

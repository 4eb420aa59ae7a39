/*
 * Pairs a total count with a list of ProductBean records. Total is set separately and nothing ties
 * it to the size of records, which stays null until setRecords is called.
 */
package com.pelvatix.citymall.bean.collect;

import com.pelvatix.citymall.bean.cart.ProductBean;

import java.util.List;

public class CollectProductResp {

    private int total;
    private List<ProductBean> records;

    public int getTotal() {
        return total;
    }

    public List<ProductBean> getRecords() {
        return records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setRecords(List<ProductBean> records) {
        this.records = records;
    }
}

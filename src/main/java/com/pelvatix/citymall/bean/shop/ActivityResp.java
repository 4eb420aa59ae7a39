/*
 * Holds a list of DiscountBean entries together with totalSize. totalSize is stored on its own and
 * is never derived from, or checked against, list.size().
 */
package com.pelvatix.citymall.bean.shop;

import com.pelvatix.citymall.bean.cart.DiscountBean;

import java.util.List;

public class ActivityResp {
    private List<DiscountBean> list;
    private int totalSize;

    public List<DiscountBean> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setList(List<DiscountBean> list) {
        this.list = list;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}

/*
 * Wraps the StockLogcatBean records a stock log query returns; list stays null until set.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import java.util.List;

public class StockLogcatResp {
    private List<StockLogcatBean> list;

    public List<StockLogcatBean> getList() {
        return list;
    }

    public void setList(List<StockLogcatBean> list) {
        this.list = list;
    }
}

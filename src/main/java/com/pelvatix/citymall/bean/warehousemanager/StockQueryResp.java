/*
 * Holds one page of stock query results; totalSize and list are set independently, and nothing
 * here keeps totalSize equal to list.size().
 */
package com.pelvatix.citymall.bean.warehousemanager;

import java.util.List;

public class StockQueryResp {

    private int totalSize;
    private List<StockQueryBean> list;

    public List<StockQueryBean> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setList(List<StockQueryBean> list) {
        this.list = list;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

}

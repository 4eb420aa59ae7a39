/*
 * Holds a stock check result: a boolean flag and a list of StockErrorBean records. This class does
 * not tie the flag's meaning to the records.
 */
package com.pelvatix.citymall.bean.order.orderAdd;

import com.pelvatix.citymall.bean.order.StockErrorBean;

import java.util.List;

public class StockCheckResp {

    private boolean flag;
    private List<StockErrorBean> records;

    public List<StockErrorBean> getRecords() {
        return records;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setRecords(List<StockErrorBean> records) {
        this.records = records;
    }
}

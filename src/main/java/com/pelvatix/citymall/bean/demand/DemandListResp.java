/*
 * Wraps one page of DemandListBean rows with an int totalSize. records stays null until set, and
 * neither field is computed here.
 */
package com.pelvatix.citymall.bean.demand;

import java.util.List;

public class DemandListResp {

    private int totalSize;
    private List<DemandListBean> records;

    public List<DemandListBean> getRecords() {
        return records;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setRecords(List<DemandListBean> records) {
        this.records = records;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}

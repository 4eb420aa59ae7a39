/*
 * Pairs a list of inspection items with a separate totalSize. Nothing ties totalSize, which is 0
 * until set, to the list's size, and the list is null until set.
 */
package com.pelvatix.citymall.bean.order.inspection;

import java.util.List;

public class InspectionListResp {

    private int totalSize;
    private List<InspectionListItem> list;

    public List<InspectionListItem> getList() {
        return list;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setList(List<InspectionListItem> list) {
        this.list = list;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}

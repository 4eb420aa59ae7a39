/*
 * Holds a total count and a list of group entries, reusing WarehouseDetailResp.GroupInfoBean;
 * totalNum is set apart from the list and is not tied to its size.
 */
package com.pelvatix.citymall.bean.warehousemanager;

import java.util.List;

public class WarehouseApplyResp {

    private int totalNum;
    private List<WarehouseDetailResp.GroupInfoBean> groupInfos;

    public List<WarehouseDetailResp.GroupInfoBean> getGroupInfos() {
        return groupInfos;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setGroupInfos(List<WarehouseDetailResp.GroupInfoBean> groupInfos) {
        this.groupInfos = groupInfos;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

}

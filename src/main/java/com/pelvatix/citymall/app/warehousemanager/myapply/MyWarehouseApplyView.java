/*
 * Callbacks the my-apply presenter uses to deliver a page of applications and read the active
 * search keyword, which is null when no filter is shown.
 */
package com.pelvatix.citymall.app.warehousemanager.myapply;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;

import java.util.List;

public interface MyWarehouseApplyView extends LoadView {

    void showApplyList(List<WarehouseDetailResp.GroupInfoBean> data, boolean isLoadMore);

    String getSearchKeyword();

}

/*
 * Callbacks that MyWarehousePresenter uses to read the list's filters and to hand back each page
 * of groups.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;

import java.util.List;

public interface MyWarehouseView extends LoadView {
    int getGroupType();
    void showGroups(List<WarehouseDetailResp.GroupInfoBean> infoBeans, boolean loadMore);

    String getKeyword();
}

/*
 * Contract the invite presenter drives: it takes pages of groups to replace or append, and
 * supplies the search keyword.
 */
package com.pelvatix.citymall.app.warehousemanager.invite;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;

import java.util.List;

public interface InviteWarehouseView extends LoadView {
    void showGroupInfos(List<WarehouseDetailResp.GroupInfoBean> groups, boolean append);

    String getSearchKeyword();
}

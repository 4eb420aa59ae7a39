/*
 * Extends LoadView with the single callback the recommend presenter uses to deliver the loaded
 * warehouse groups.
 */
package com.pelvatix.citymall.app.warehousemanager.recommend;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;

import java.util.List;

public interface WarehouseRecommendView extends LoadView {

    void showRecommendList(List<WarehouseDetailResp.GroupInfoBean> list);
}

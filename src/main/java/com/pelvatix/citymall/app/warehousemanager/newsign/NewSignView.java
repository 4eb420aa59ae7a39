/*
 * Declares the callback the search presenter uses to deliver matched warehouse groups, on top of
 * the loading-view calls.
 */
package com.pelvatix.citymall.app.warehousemanager.newsign;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;

import java.util.List;

public interface NewSignView extends LoadView {

    void showSearchResult(List<WarehouseDetailResp.GroupInfoBean> groupInfoBeans);
}

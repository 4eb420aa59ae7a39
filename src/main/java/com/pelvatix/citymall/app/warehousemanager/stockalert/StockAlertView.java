/*
 * Contract through which the presenter reads the current group, warehouse and search keyword from
 * the screen and returns warehouse and stock lists.
 */
package com.pelvatix.citymall.app.warehousemanager.stockalert;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListResp;

import java.util.List;

public interface StockAlertView extends LoadView {

    String getGroupId();

    String getWarehouseId();

    String getSearchKeyword();

    void showHouseList(List<WarehouseListResp> data, boolean show);

    void showStockList(List<StockQueryBean> stockList, boolean isLoadMore);

}

/*
 * Screen contract for the stock presenter: it reads the selected group, house and search text here
 * and returns stock or warehouse lists, with isAppend meaning add rows rather than replace them.
 */
package com.pelvatix.citymall.app.warehousemanager.stock;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.warehousemanager.StockQueryBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListResp;

import java.util.List;

public interface StockQueryView extends LoadView {

  String getSearchName();

  String getGroupId();

  String getHouseId();

  void showStockList(List<StockQueryBean> beans, boolean isAppend);

  void showWarehouseList(List<WarehouseListResp> beans, boolean isAppend);
}

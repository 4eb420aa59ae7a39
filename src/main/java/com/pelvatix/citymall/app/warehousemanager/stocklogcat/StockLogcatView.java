/*
 * Contract the presenter relies on: the getters supply the current query filters as strings, and
 * the show methods receive the loaded results.
 */
package com.pelvatix.citymall.app.warehousemanager.stocklogcat;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.warehousemanager.BusinessTypeBean;
import com.pelvatix.citymall.bean.warehousemanager.StockLogcatBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseListResp;

import java.util.List;

public interface StockLogcatView extends LoadView {
    String getBusinessType();

    String getCreateTimeStart();

    String getCreateTimeEnd();

    String getHouseId();

    String getGroupId();

    String getShopId();

    String getSearchKey();

    void showWarehouses(List<WarehouseListResp> result, boolean showstatus);

    void showBusinessTypes(List<BusinessTypeBean> result);

    /**
     * The flag is false only for page 1 results.
     */
    void showStockLogs(List<StockLogcatBean> result, boolean showstatus);
}

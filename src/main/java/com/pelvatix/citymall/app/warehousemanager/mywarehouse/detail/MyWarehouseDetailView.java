/*
 * Contract the detail presenter uses to hand a loaded warehouse detail to the screen.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;

public interface MyWarehouseDetailView extends LoadView {

    void showWarehouseDetail(WarehouseDetailResp warehouseDetail);
}

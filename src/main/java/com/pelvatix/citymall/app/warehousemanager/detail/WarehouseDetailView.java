/*
 * Callbacks the presenter invokes on the detail screen, alongside the loading, toast and
 * activity-state methods it inherits.
 */
package com.pelvatix.citymall.app.warehousemanager.detail;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;

public interface WarehouseDetailView extends LoadView {
    void showDetail(WarehouseDetailResp warehouseDetailResp);

    void onAbandonSuccess();

    void onRejectSuccess();
}

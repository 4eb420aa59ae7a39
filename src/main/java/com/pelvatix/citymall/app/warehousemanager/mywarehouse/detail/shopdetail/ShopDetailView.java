/*
 * Callbacks through which ShopDetailPresenter hands loaded pay status, settlement, settlement ways
 * and save results to the shop detail screen.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.shopdetail;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.paymanage.SettlementBean;
import com.pelvatix.citymall.bean.warehousemanager.WarehousePayStatus;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseSettlementBean;

import java.util.List;

public interface ShopDetailView extends LoadView {
    void showPayStatus(WarehousePayStatus status);
    void showSettlement(SettlementBean settlement);
    void onSaveSuccess();
    /**
     * An empty or null list is ignored by MyWarehouseShopDetailActivity.
     */
    void showSettlementWays(List<WarehouseSettlementBean> settlements);
}

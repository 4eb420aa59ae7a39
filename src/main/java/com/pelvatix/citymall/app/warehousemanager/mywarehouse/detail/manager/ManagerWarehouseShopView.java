/*
 * Callbacks through which the manager presenter delivers the fetched shop list and reports a
 * successful apply.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.manager;

import com.pelvatix.citymall.base.LoadView;
import com.pelvatix.citymall.bean.shop.ShopResp;

import java.util.List;

/**
 * Class: 门店列表返回
 */
public interface ManagerWarehouseShopView extends LoadView{
    void showShops(List<ShopResp> shopResps);

    void onApplySuccess();
}

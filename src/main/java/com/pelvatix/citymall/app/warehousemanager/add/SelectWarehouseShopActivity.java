package com.pelvatix.citymall.app.warehousemanager.add;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.manager.ManagerWarehouseShopActivity;

/**
 * 选择代仓门店: the shop choice made when applying to a 代仓 company. It is the screen that manages
 * the shops of a signed company, reached under this route; the group's action type ("normal" or
 * "repeat") goes with the application.
 */
@Route(path = "/activity/user/warehouseManager/selectShop", extras = 1)
public class SelectWarehouseShopActivity extends ManagerWarehouseShopActivity {
}

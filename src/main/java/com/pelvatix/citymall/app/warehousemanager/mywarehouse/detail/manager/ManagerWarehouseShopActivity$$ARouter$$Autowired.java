/*
 * Copies the "parcelable" intent extra into ManagerWarehouseShopActivity.warehouseDetail during
 * ARouter injection. This is the WarehouseDetailResp that MyWarehouseDetailActivity sends on this
 * route, and the confirm button reads it later.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.manager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;

public class ManagerWarehouseShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ManagerWarehouseShopActivity substitute = (ManagerWarehouseShopActivity)target;
    substitute.warehouseDetail = (WarehouseDetailResp) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

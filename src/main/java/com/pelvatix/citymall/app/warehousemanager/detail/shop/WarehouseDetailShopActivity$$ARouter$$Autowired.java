/*
 * Fills the shop detail screen's injected field: it fetches the router's serialization service,
 * then copies the "parcelable" intent extra into the screen's warehouse detail.
 */
package com.pelvatix.citymall.app.warehousemanager.detail.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;

public class WarehouseDetailShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WarehouseDetailShopActivity substitute = (WarehouseDetailShopActivity)target;
    // Left null when the extra is absent, and the screen reads this field right after injection.
    substitute.warehouseDetail = (WarehouseDetailResp) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

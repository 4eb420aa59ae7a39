/*
 * Copies the routed group bean out of the launching intent into WarehouseDetailActivity's
 * warehouseGroup field when ARouter.getInstance().inject is called on that activity.
 */
package com.pelvatix.citymall.app.warehousemanager.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;

public class WarehouseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WarehouseDetailActivity substitute = (WarehouseDetailActivity)target;
    // The extra key "parcelable" matches the name on the field's @Autowired annotation, and the
    // cast assumes the caller put a GroupInfoBean under it.
    substitute.warehouseGroup = (WarehouseDetailResp.GroupInfoBean) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

/*
 * Copies the "object" string extra of the launching intent into the activity's groupId field when
 * ARouter injects it. If the intent has no extras, or has no "object" key, groupId keeps its
 * current value.
 */
package com.pelvatix.citymall.app.warehousemanager.invite.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteWarehouseShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is looked up on each inject, but only a plain String is read here.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteWarehouseShopActivity substitute = (InviteWarehouseShopActivity)target;
    substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId : substitute.getIntent().getExtras().getString("object", substitute.groupId);
  }
}

/*
 * Copies the launching Intent's "bundle" parcelable extra into the activity's bundle field when
 * ARouter injects it. onCreate runs this injection before initShopInfo reads that field.
 */
package com.pelvatix.citymall.app.shopmanager.edit;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopManagerEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopManagerEditActivity substitute = (ShopManagerEditActivity)target;
    substitute.bundle = substitute.getIntent().getParcelableExtra("bundle");
  }
}

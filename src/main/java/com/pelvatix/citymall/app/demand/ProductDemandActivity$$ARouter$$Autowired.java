/*
 * Injects the "object" string extra into demandId. The field keeps its current value when the
 * intent has no extras bundle or the key is missing.
 */
package com.pelvatix.citymall.app.demand;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductDemandActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDemandActivity substitute = (ProductDemandActivity)target;
    // The getString default is the field itself, so a missing key is a no-op.
    substitute.demandId = substitute.getIntent().getExtras() == null ? substitute.demandId : substitute.getIntent().getExtras().getString("object", substitute.demandId);
  }
}

/*
 * Sets PurchaseActivity's order from the Parcelable extra "parcelable" when
 * ARouter.getInstance().inject is called on it.
 */
package com.pelvatix.citymall.app.purchase;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PurchaseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PurchaseActivity substitute = (PurchaseActivity)target;
    // A missing extra gives null, which makes the activity the plain purchase list.
    substitute.order = substitute.getIntent().getParcelableExtra("parcelable");
  }
}

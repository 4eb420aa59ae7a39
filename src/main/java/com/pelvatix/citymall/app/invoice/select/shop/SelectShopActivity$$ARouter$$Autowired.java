/*
 * Sets SelectShopActivity.makeReq from the "parcelable" extra when ARouter injects the activity.
 */
package com.pelvatix.citymall.app.invoice.select.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectShopActivity substitute = (SelectShopActivity)target;
    // An absent extra leaves makeReq null, and getPurchaserId and commit later read from it.
    substitute.makeReq = substitute.getIntent().getParcelableExtra("parcelable");
  }
}

/*
 * Copies the string extra under key "object" from the activity's launch intent into detailId. The
 * field keeps its current value when there are no extras or no such key.
 */
package com.pelvatix.citymall.app.invoice.detail.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RelevanceShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RelevanceShopActivity substitute = (RelevanceShopActivity)target;
    substitute.detailId = substitute.getIntent().getExtras() == null ? substitute.detailId : substitute.getIntent().getExtras().getString("object", substitute.detailId);
  }
}

/*
 * Copies the launching intent's "object" extra into ShopManagerSearchActivity.keyword when ARouter
 * injects that activity.
 */
package com.pelvatix.citymall.app.shopmanager.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopManagerSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopManagerSearchActivity substitute = (ShopManagerSearchActivity)target;
    // With no extras bundle, keyword keeps its current value. If the bundle lacks "object", the
    // getString default also keeps it.
    substitute.keyword = substitute.getIntent().getExtras() == null ? substitute.keyword : substitute.getIntent().getExtras().getString("object", substitute.keyword);
  }
}

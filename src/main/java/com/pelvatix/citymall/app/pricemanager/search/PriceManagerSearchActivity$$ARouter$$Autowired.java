/*
 * Sets PriceManagerSearchActivity's starting tab from the int extra "object" when
 * ARouter.getInstance().inject is called on it.
 */
package com.pelvatix.citymall.app.pricemanager.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PriceManagerSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PriceManagerSearchActivity substitute = (PriceManagerSearchActivity)target;
    // Without the extra the field keeps 0, the first tab.
    substitute.tabIndex = substitute.getIntent().getIntExtra("object", substitute.tabIndex);
  }
}

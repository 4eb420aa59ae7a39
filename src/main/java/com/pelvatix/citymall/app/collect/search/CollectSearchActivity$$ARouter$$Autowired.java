/*
 * Sets CollectSearchActivity.tabIndex from the intent's int extra "object" when ARouter injects
 * the activity. A missing extra keeps the field's current value as the default.
 */
package com.pelvatix.citymall.app.collect.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CollectSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollectSearchActivity substitute = (CollectSearchActivity)target;
    substitute.tabIndex = substitute.getIntent().getIntExtra("object", substitute.tabIndex);
  }
}

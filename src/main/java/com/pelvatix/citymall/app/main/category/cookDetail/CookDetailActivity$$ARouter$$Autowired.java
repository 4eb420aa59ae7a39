/*
 * Copies the long extra named "object" from the launching Intent into the activity's cookId when
 * ARouter injects it.
 */
package com.pelvatix.citymall.app.main.category.cookDetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CookDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CookDetailActivity substitute = (CookDetailActivity)target;
    // The current cookId is the fallback, so a missing extra leaves the field at 0.
    substitute.cookId = substitute.getIntent().getLongExtra("object", substitute.cookId);
  }
}

/*
 * Copies the "object" string extra from a RegisterActivity's launch intent into recommendCode when
 * the router injects it. With no extras bundle or no such key, recommendCode keeps its current
 * value.
 */
package com.pelvatix.citymall.app.user.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RegisterActivity substitute = (RegisterActivity)target;
    substitute.recommendCode = substitute.getIntent().getExtras() == null ? substitute.recommendCode : substitute.getIntent().getExtras().getString("object", substitute.recommendCode);
  }
}

/*
 * Copies the DESTINATION, bindKey and bindValue string extras from a BindActivity's launch intent
 * into the matching fields when the router injects it.
 */
package com.pelvatix.citymall.app.user.login.bind;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindActivity substitute = (BindActivity)target;
    // If the intent has no extras bundle, or the bundle lacks the key, the field keeps its current
    // value. For example, an intent without bindKey leaves bindKey untouched.
    substitute.destination = substitute.getIntent().getExtras() == null ? substitute.destination : substitute.getIntent().getExtras().getString("DESTINATION", substitute.destination);
    substitute.bindKey = substitute.getIntent().getExtras() == null ? substitute.bindKey : substitute.getIntent().getExtras().getString("bindKey", substitute.bindKey);
    substitute.bindValue = substitute.getIntent().getExtras() == null ? substitute.bindValue : substitute.getIntent().getExtras().getString("bindValue", substitute.bindValue);
  }
}

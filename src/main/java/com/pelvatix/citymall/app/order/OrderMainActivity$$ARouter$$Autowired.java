/*
 * Sets OrderMainActivity's autowired tab field from the "serializable" intent extra during ARouter
 * injection. If the extra is absent, getSerializableExtra returns null, and null overwrites the
 * field's default.
 */
package com.pelvatix.citymall.app.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderMainActivity substitute = (OrderMainActivity)target;
    // Reads the key that start(OrderTab) writes, replacing the field's default tab.
    substitute.serializable = (OrderTab)substitute.getIntent().getSerializableExtra("serializable");
  }
}

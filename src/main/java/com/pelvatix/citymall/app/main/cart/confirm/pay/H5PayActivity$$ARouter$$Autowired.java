/*
 * Copies the string extra "object" from the launching intent into H5PayActivity.payForm. When the
 * intent has no extras bundle or no such key, the field keeps its current value.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class H5PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    H5PayActivity substitute = (H5PayActivity)target;
    substitute.payForm = substitute.getIntent().getExtras() == null ? substitute.payForm : substitute.getIntent().getExtras().getString("object", substitute.payForm);
  }
}

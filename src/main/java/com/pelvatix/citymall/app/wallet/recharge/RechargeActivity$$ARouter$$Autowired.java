/*
 * Copies the "object" string extra from the launching intent into RechargeActivity.settleUnitId
 * when ARouter injects that activity.
 */
package com.pelvatix.citymall.app.wallet.recharge;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RechargeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RechargeActivity substitute = (RechargeActivity)target;
    // If there is no extras bundle or no "object" key, the field keeps the value it already had.
    substitute.settleUnitId = substitute.getIntent().getExtras() == null ? substitute.settleUnitId : substitute.getIntent().getExtras().getString("object", substitute.settleUnitId);
  }
}

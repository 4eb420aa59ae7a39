/*
 * Fills BillLogActivity's billInfo when ARouter.inject runs, reading the BillInfoResp stored under
 * the "parcelable" extra.
 */
package com.pelvatix.citymall.app.billmanage.log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillLogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillLogActivity substitute = (BillLogActivity)target;
    // With no such extra, getParcelableExtra gives null and the field is overwritten with it.
    substitute.billInfo = substitute.getIntent().getParcelableExtra("parcelable");
  }
}

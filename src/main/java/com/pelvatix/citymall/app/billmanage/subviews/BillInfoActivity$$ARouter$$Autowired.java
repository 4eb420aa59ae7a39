/*
 * Fills BillInfoActivity's id and source from its launch intent when ARouter.inject runs, using
 * the keys BillInfoActivity.launch writes.
 */
package com.pelvatix.citymall.app.billmanage.subviews;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillInfoActivity substitute = (BillInfoActivity)target;
    // A missing extra keeps the field's current value: no "id" leaves id as it was, and no
    // "source" leaves source at its prior value.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.source = substitute.getIntent().getIntExtra("source", substitute.source);
  }
}

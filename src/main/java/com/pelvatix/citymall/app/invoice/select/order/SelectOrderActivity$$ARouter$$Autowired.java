/*
 * Sets SelectOrderActivity.makeReq from the "parcelable" extra when ARouter injects the activity.
 */
package com.pelvatix.citymall.app.invoice.select.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectOrderActivity substitute = (SelectOrderActivity)target;
    // An absent extra leaves makeReq null, and onCreate then reads the shop ID list from it.
    substitute.makeReq = substitute.getIntent().getParcelableExtra("parcelable");
  }
}

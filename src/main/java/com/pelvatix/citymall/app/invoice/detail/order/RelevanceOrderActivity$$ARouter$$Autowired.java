/*
 * Fills RelevanceOrderActivity's invoiceId and amount from the launching intent when ARouter
 * injects the activity.
 */
package com.pelvatix.citymall.app.invoice.detail.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RelevanceOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RelevanceOrderActivity substitute = (RelevanceOrderActivity)target;
    // With no extras bundle invoiceId keeps its current value, and a missing "object0" key does
    // the same through getString's default.
    substitute.invoiceId = substitute.getIntent().getExtras() == null ? substitute.invoiceId : substitute.getIntent().getExtras().getString("object0", substitute.invoiceId);
    // getDoubleExtra returns the current amount when "object1" is absent, which is 0 for a new
    // activity.
    substitute.amount = substitute.getIntent().getDoubleExtra("object1", substitute.amount);
  }
}

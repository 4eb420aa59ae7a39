/*
 * Copies the "object" string extra of the launching intent into InvoiceDetailActivity.invoiceId
 * when ARouter injects the activity.
 */
package com.pelvatix.citymall.app.invoice.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoiceDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceDetailActivity substitute = (InvoiceDetailActivity)target;
    // With no extras bundle the field keeps its value, and with extras but no "object" key,
    // getString falls back to that same current value.
    substitute.invoiceId = substitute.getIntent().getExtras() == null ? substitute.invoiceId : substitute.getIntent().getExtras().getString("object", substitute.invoiceId);
  }
}

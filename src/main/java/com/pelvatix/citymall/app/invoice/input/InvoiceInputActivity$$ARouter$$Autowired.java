/*
 * Sets InvoiceInputActivity.makeReq from the "parcelable" extra when ARouter injects the activity.
 */
package com.pelvatix.citymall.app.invoice.input;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InvoiceInputActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvoiceInputActivity substitute = (InvoiceInputActivity)target;
    // getParcelableExtra yields null when the extra is absent, and the field is overwritten with
    // that null.
    substitute.makeReq = substitute.getIntent().getParcelableExtra("parcelable");
  }
}

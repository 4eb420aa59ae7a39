/*
 * Reads the "object" string extra from the launching intent into BillPDFActivity.billInfo when
 * ARouter injects the activity. The field keeps its current value when the intent has no extras or
 * no such key.
 */
package com.pelvatix.citymall.app.billmanage.subviews.billpdf;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillPDFActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillPDFActivity substitute = (BillPDFActivity)target;
    // Field injection only: the default for a missing key is the field's own current value.
    substitute.billInfo = substitute.getIntent().getExtras() == null ? substitute.billInfo : substitute.getIntent().getExtras().getString("object", substitute.billInfo);
  }
}

/*
 * ARouter injector for QuotationDetailActivity: inject copies the Parcelable extra keyed
 * "parcelable" from the launch intent into the record field.
 */
package com.pelvatix.citymall.app.pricemanager.quotation.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.pricemanager.QuotationResp;

public class QuotationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuotationDetailActivity substitute = (QuotationDetailActivity)target;
    // If the intent lacks the extra, record stays null and the activity finishes.
    substitute.record = substitute.getIntent().getParcelableExtra("parcelable");
  }
}

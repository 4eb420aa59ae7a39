/*
 * Copies the intent's "parcelable" extra into AddSuccessActivity.params when that activity calls
 * ARouter.getInstance().inject(this); the key matches the @Autowired name there, and params stays
 * null if the extra is missing.
 */
package com.pelvatix.citymall.app.platformcomplaint.subviews.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.app.platformcomplaint.subviews.ComplainParams;

public class AddSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddSuccessActivity substitute = (AddSuccessActivity)target;
    substitute.params = (ComplainParams) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

/*
 * Sets DetailsShowActivity's record from the launching intent's "parcelable" extra when ARouter
 * injects it, which the activity asks for in onCreate before it reads the record.
 */
package com.pelvatix.citymall.app.wallet.details.show;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.wallet.DetailsListResp;

public class DetailsShowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Unlike the list's settle unit id, this field is always overwritten, even when the extra is
    // absent.
    DetailsShowActivity substitute = (DetailsShowActivity)target;
    // The record tapped in the details list, put under "parcelable".
    substitute.record = (DetailsListResp.DetailsRecord) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

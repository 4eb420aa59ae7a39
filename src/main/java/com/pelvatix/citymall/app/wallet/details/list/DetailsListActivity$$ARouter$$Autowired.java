/*
 * Copies the settle unit id from the launching intent's extras into DetailsListActivity when
 * ARouter injects it, which the activity asks for in onCreate before anything reads the field.
 */
package com.pelvatix.citymall.app.wallet.details.list;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DetailsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Only a DetailsListActivity can be the target; any other object fails this cast.
    DetailsListActivity substitute = (DetailsListActivity)target;
    // The settle unit whose records are listed, put under "object"; without it the field keeps
    // its value.
    substitute.settleUnitId = substitute.getIntent().getExtras() == null ? substitute.settleUnitId : substitute.getIntent().getExtras().getString("object", substitute.settleUnitId);
  }
}

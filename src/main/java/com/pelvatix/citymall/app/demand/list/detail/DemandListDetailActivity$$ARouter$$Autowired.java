/*
 * Runs when ARouter's inject is called on DemandListDetailActivity. It looks up the router's
 * serialization service and copies the intent's Parcelable extra named "parcelable" into the
 * activity's demand field, which stays null when that extra is absent.
 */
package com.pelvatix.citymall.app.demand.list.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DemandListDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DemandListDetailActivity substitute = (DemandListDetailActivity)target;
    substitute.demand = substitute.getIntent().getParcelableExtra("parcelable");
  }
}

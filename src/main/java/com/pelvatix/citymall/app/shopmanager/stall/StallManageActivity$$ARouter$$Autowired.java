/*
 * Fills StallManageActivity's stall list from the launching intent's "stallList" extra when
 * ARouter injects the activity.
 */
package com.pelvatix.citymall.app.shopmanager.stall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallManageActivity substitute = (StallManageActivity)target;
    // A missing "stallList" extra leaves stalls null, which the activity passes on to its adapter
    // unchanged.
    substitute.stalls = (java.util.ArrayList<com.pelvatix.citymall.bean.greendao.StallsBean>)substitute.getIntent().getSerializableExtra("stallList");
  }
}

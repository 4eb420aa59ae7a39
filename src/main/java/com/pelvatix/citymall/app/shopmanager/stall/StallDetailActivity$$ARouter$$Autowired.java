/*
 * Fills StallDetailActivity's stall list and index from the launching intent's "parcelable" and
 * "position" extras when ARouter injects the activity.
 */
package com.pelvatix.citymall.app.shopmanager.stall;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StallDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("ConstantConditions")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StallDetailActivity substitute = (StallDetailActivity)target;
    // No fallback is kept here: a missing "parcelable" extra sets stalls to null.
    substitute.stalls = (java.util.ArrayList<com.pelvatix.citymall.bean.greendao.StallsBean>)substitute.getIntent().getSerializableExtra("parcelable");
    // position keeps its prior field value when the intent has no "position" extra.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}

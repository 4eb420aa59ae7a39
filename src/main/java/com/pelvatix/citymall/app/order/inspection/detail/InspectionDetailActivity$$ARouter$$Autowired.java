/*
 * Fills the detail activity's inspectionId from the launching intent when ARouter injects into it,
 * which the activity triggers in onCreate before it reads the id.
 */
package com.pelvatix.citymall.app.order.inspection.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InspectionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InspectionDetailActivity substitute = (InspectionDetailActivity)target;
    // Keeps the field's current value when the intent has no extras bundle or no "object" string,
    // so a missing extra leaves inspectionId unchanged.
    substitute.inspectionId = substitute.getIntent().getExtras() == null ? substitute.inspectionId : substitute.getIntent().getExtras().getString("object", substitute.inspectionId);
  }
}

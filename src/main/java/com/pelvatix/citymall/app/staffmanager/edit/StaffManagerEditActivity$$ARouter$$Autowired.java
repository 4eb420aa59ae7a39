/*
 * Copies the "object" extra of the launching intent into StaffManagerEditActivity.employeeId when
 * that activity calls ARouter inject.
 */
package com.pelvatix.citymall.app.staffmanager.edit;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StaffManagerEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    StaffManagerEditActivity substitute = (StaffManagerEditActivity)target;
    // With no extras, or no value under "object", employeeId keeps its current value, which leaves
    // the screen in add mode.
    substitute.employeeId = substitute.getIntent().getExtras() == null ? substitute.employeeId : substitute.getIntent().getExtras().getString("object", substitute.employeeId);
  }
}

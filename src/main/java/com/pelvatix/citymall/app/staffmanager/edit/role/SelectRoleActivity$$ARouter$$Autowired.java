/*
 * Fills SelectRoleActivity's staffInfo from the launching Intent's Parcelable extra under the key
 * "parcelable", which matches the field's @Autowired name. The target passed in must be a
 * SelectRoleActivity, or the cast fails.
 */
package com.pelvatix.citymall.app.staffmanager.edit.role;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.staff.StaffInfoResp;

public class SelectRoleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectRoleActivity substitute = (SelectRoleActivity)target;
    substitute.staffInfo = substitute.getIntent().getParcelableExtra("parcelable");
  }
}

/*
 * Sets the group info screen's initialTab from the launching intent's int extra named object, and
 * keeps the field's current value when that extra is absent.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupInfoActivity substitute = (GroupInfoActivity)target;
    substitute.initialTab = substitute.getIntent().getIntExtra("object", substitute.initialTab);
  }
}

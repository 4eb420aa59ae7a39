/*
 * Fills SelectStaffActivity's shopInfo from the Parcelable intent extra named "parcelable" when
 * ARouter injects the activity; it also fetches ARouter's SerializationService into a field.
 */
package com.pelvatix.citymall.app.shopmanager.edit.staff;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectStaffActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectStaffActivity substitute = (SelectStaffActivity)target;
    substitute.shopInfo = substitute.getIntent().getParcelableExtra("parcelable");
  }
}

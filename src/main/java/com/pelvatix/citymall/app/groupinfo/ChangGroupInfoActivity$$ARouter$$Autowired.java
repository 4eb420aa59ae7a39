/*
 * Fills the edit screen's params field from the launching intent's parcelable extra named
 * parcelable; the screen's onCreate starts this through ARouter's inject call.
 */
package com.pelvatix.citymall.app.groupinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.groupinfo.ChangeGroupInfoParams;

public class ChangGroupInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChangGroupInfoActivity substitute = (ChangGroupInfoActivity)target;
    // If the intent lacks that extra, params is set to null.
    substitute.params = (ChangeGroupInfoParams) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

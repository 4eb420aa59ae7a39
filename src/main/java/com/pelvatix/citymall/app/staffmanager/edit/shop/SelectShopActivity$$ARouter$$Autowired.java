/*
 * When ARouter injects SelectShopActivity, copies the intent's "parcelable" extra into its
 * staffInfo field. The key must match the @Autowired name there.
 */
package com.pelvatix.citymall.app.staffmanager.edit.shop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.staff.StaffInfoResp;

public class SelectShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectShopActivity substitute = (SelectShopActivity)target;
    // Yields null when the launching intent carries no such extra, which the activity and
    // presenter both tolerate.
    substitute.staffInfo = (StaffInfoResp) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

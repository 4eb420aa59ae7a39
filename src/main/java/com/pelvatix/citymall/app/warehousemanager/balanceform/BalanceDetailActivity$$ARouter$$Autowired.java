/*
 * Fills the balance detail screen's record field with the parcelable extra stored under the key
 * "parcelable" in the launching intent whenever ARouter injects into it.
 */
package com.pelvatix.citymall.app.warehousemanager.balanceform;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.warehousemanager.WarehourseBalanceListResp;

public class BalanceDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BalanceDetailActivity substitute = (BalanceDetailActivity)target;
    // If the intent carries no such extra, record is set to null, and a parcelable of another type
    // fails this cast.
    substitute.record = (WarehourseBalanceListResp.RecordBean) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

/*
 * Copies the "parcelable" intent extra into MyWarehouseDetailActivity.groupInfo when ARouter's
 * inject runs on the activity. onCreate calls this before initView and the detail load, and both
 * of those read groupInfo.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.warehousemanager.WarehouseDetailResp;

public class MyWarehouseDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyWarehouseDetailActivity substitute = (MyWarehouseDetailActivity)target;
    substitute.groupInfo = (WarehouseDetailResp.GroupInfoBean) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

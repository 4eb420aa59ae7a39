/*
 * Fills SupplierDetailActivity's supplierDetailReq from the Parcelable extra keyed "parcelable" on
 * the activity's launching Intent, or null when that extra is absent. inject casts its argument,
 * so it must receive that activity.
 */
package com.pelvatix.citymall.app.suppplier.my.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.supplier.SupplierDetailReq;

public class SupplierDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SupplierDetailActivity substitute = (SupplierDetailActivity)target;
    substitute.supplierDetailReq = (SupplierDetailReq) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

/*
 * Fills the activity's two routed fields from its launch Intent when onCreate calls ARouter's
 * inject: detailReq from the "parcelable" extra and detailResp from the "supplierResp" extra, the
 * same keys launch() writes.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SupplierDetailInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SupplierDetailInfoActivity substitute = (SupplierDetailInfoActivity)target;
    substitute.detailReq = substitute.getIntent().getParcelableExtra("parcelable");
    substitute.detailResp = substitute.getIntent().getParcelableExtra("supplierResp");
  }
}

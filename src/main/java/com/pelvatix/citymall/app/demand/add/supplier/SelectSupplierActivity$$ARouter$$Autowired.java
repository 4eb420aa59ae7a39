/*
 * Fills SelectSupplierActivity's selectedSupplier from the launching Intent's "parcelable" extra;
 * it runs through ARouter.inject in onCreate, before the views are bound.
 */
package com.pelvatix.citymall.app.demand.add.supplier;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.demand.SupplierListResp;

public class SelectSupplierActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectSupplierActivity substitute = (SelectSupplierActivity)target;
    // If the extra is absent, the field is left null, which showSuppliers treats as nothing
    // selected.
    substitute.selectedSupplier = (SupplierListResp) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

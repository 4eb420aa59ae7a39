package com.pelvatix.citymall.app.demand.add;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.demand.DemandListBean;
import com.pelvatix.citymall.bean.demand.SupplierListResp;

public class DemandAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DemandAddActivity substitute = (DemandAddActivity)target;
    // Extras are read directly. A missing one leaves the field null, which onCreate treats as "no
    // preselected supplier" or "not editing".
    substitute.selectedSupplier = substitute.getIntent().getParcelableExtra("parcelable");
    substitute.demandInfo = substitute.getIntent().getParcelableExtra("info");
  }
}

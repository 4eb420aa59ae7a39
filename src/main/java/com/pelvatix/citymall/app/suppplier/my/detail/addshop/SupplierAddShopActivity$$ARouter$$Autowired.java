/*
 * Fills the activity's shopReq field from its launching intent, reading the Parcelable extra
 * stored under "parcelable"; ARouter.inject runs this before the activity reads shopReq.
 */
package com.pelvatix.citymall.app.suppplier.my.detail.addshop;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.shop.ShopReq;

public class SupplierAddShopActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SupplierAddShopActivity substitute = (SupplierAddShopActivity)target;
    // An absent extra leaves shopReq null.
    substitute.shopReq = (ShopReq)substitute.getIntent().getParcelableExtra("parcelable");
  }
}

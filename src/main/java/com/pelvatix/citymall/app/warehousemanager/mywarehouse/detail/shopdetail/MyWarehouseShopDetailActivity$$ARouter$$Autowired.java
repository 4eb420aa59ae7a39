/*
 * Copies the Parcelable extra keyed "parcelable" from the launching Intent into the activity's
 * shop field. The activity triggers this with ARouter.getInstance().inject(this) in onCreate,
 * before anything reads shop.
 */
package com.pelvatix.citymall.app.warehousemanager.mywarehouse.detail.shopdetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyWarehouseShopDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyWarehouseShopDetailActivity substitute = (MyWarehouseShopDetailActivity)target;
    substitute.shop = substitute.getIntent().getParcelableExtra("parcelable");
  }
}

/*
 * Fills MapActivity's shopInfo field from the launching intent's extra under the key "parcelable";
 * MapActivity.onCreate triggers this through ARouter.getInstance().inject(this) before initViews
 * reads shopInfo.
 */
package com.pelvatix.citymall.app.shopmanager.map;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.shop.ShopInfoResp;

public class MapActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MapActivity substitute = (MapActivity)target;
    // When the intent carries no such extra, shopInfo becomes null and initViews then neither
    // places a marker nor requests a location fix.
    substitute.shopInfo = (ShopInfoResp) substitute.getIntent().getParcelableExtra("parcelable");

  }
}

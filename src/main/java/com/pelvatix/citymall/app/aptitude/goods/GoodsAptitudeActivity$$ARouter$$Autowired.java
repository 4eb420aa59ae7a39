/*
 * Fills GoodsAptitudeActivity's routed field from its launching intent when ARouter injects it.
 */
package com.pelvatix.citymall.app.aptitude.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.cart.ProductBean;

public class GoodsAptitudeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsAptitudeActivity substitute = (GoodsAptitudeActivity)target;
    // Reads the "parcelable" extra, so it must run after the activity has its intent; a missing
    // extra leaves product null.
    substitute.product = (ProductBean) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

/*
 * Fills GoodsPriceDetailActivity's product field from the launching intent's "parcelable" extra
 * when ARouter injects the activity.
 */
package com.pelvatix.citymall.app.pricemanager.goods.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsPriceDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsPriceDetailActivity substitute = (GoodsPriceDetailActivity)target;
    // Reads the extra as a Parcelable, so product is null when the intent carries none; the
    // activity checks for that.
    substitute.product = substitute.getIntent().getParcelableExtra("parcelable");
  }
}

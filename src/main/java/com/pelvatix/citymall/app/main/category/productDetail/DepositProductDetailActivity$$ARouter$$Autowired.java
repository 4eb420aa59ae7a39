/*
 * Fills the deposit detail activity's depositProduct field from the intent extra stored under the
 * key "parcelable". ARouter.inject runs this from the activity's onCreate.
 */
package com.pelvatix.citymall.app.main.category.productDetail;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DepositProductDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DepositProductDetailActivity substitute = (DepositProductDetailActivity)target;
    // If the extra is missing, this yields null.
    substitute.depositProduct = substitute.getIntent().getParcelableExtra("parcelable");
    // A missing extra is only logged, so the field stays null.
    if (null == substitute.depositProduct) {
      Log.e("ARouter::", "The field 'depositProductsBean' is null, in class '" + DepositProductDetailActivity.class.getName() + "!");
    }
  }
}

/*
 * Fills the activity's orderResp field from the launching intent when ARouter injection runs,
 * reading the parcelable extra stored under the key "parcelable".
 */
package com.pelvatix.citymall.app.main.category.productListForOrder;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.order.OrderResp;

public class ProductListForOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductListForOrderActivity substitute = (ProductListForOrderActivity)target;
    substitute.orderResp = substitute.getIntent().getParcelableExtra("parcelable");
    // A missing extra only writes an error log, so the field stays null and the activity carries
    // on.
    if (null == substitute.orderResp) {
      Log.e("ARouter::", "The field 'mOrderResp' is null, in class '" + ProductListForOrderActivity.class.getName() + "!");
    }
  }
}

/*
 * Fills OrderConfirmActivity's settlementResp from the "parcelable" extra of the activity's
 * launching Intent when ARouter injects into it. A missing extra is only logged; the activity
 * itself must still check for null.
 */
package com.pelvatix.citymall.app.main.cart.confirm;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.cart.SettlementResp;

public class OrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderConfirmActivity substitute = (OrderConfirmActivity)target;
    // The extra key matches the name given in the field's @Autowired annotation.
    substitute.settlementResp = (SettlementResp) substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.settlementResp) {
      Log.e("ARouter::", "The field 'mResp' is null, in class '" + OrderConfirmActivity.class.getName() + "!");
    }
  }
}

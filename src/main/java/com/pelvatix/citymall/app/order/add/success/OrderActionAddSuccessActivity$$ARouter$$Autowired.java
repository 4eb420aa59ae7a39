/*
 * Fills the success screen's order result from the launching intent when the routing library
 * injects into it. It first looks up the serialization service, then reads the "parcelable" extra
 * into the activity field, and logs an error without throwing when that extra is absent.
 */
package com.pelvatix.citymall.app.order.add.success;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderActionAddSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActionAddSuccessActivity substitute = (OrderActionAddSuccessActivity)target;
    // The extra key must match the @Autowired name on the field and the key used by the caller
    // that navigates here.
    substitute.addResult = substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.addResult) {
      Log.e("ARouter::", "The field 'resp' is null, in class '" + OrderActionAddSuccessActivity.class.getName() + "!");
    }
  }
}

/*
 * Fills OrderSearchActivity's autowiredBundle from the Parcelable intent extra named "bundle" when
 * ARouter.inject runs on it, which the activity does in onCreate before it reads any search state.
 */
package com.pelvatix.citymall.app.order.search;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderSearchActivity substitute = (OrderSearchActivity)target;
    substitute.autowiredBundle = (Bundle) substitute.getIntent().getParcelableExtra("bundle");
  }
}

/*
 * Copies the order from the "parcelable" extra into OrderRejectActivity's order field when
 * ARouter.inject is called on that activity. A missing order is only logged and the field is left
 * null, while the activity reads it right after injection in initViews.
 */
package com.pelvatix.citymall.app.order.reject;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.order.OrderResp;

/**
 * Fills the routed field of OrderRejectActivity from its intent: the order under "parcelable".
 */
public class OrderRejectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderRejectActivity substitute = (OrderRejectActivity)target;
    substitute.order = (OrderResp) substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.order) {
      Log.e("ARouter::", "The field 'order' is null, in class '" + OrderRejectActivity.class.getName() + "!");
    }
  }
}

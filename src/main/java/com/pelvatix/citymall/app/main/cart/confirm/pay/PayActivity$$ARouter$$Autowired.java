/*
 * Fills PayActivity's payBean from the intent extra keyed "parcelable" when ARouter.inject runs in
 * PayActivity.onCreate, and logs an error when that extra is missing or null. The serialization
 * service is fetched again on every inject call.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.cart.PayBean;

public class PayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayActivity substitute = (PayActivity)target;
    substitute.payBean = substitute.getIntent().getParcelableExtra("parcelable");
    if (null == substitute.payBean) {
      Log.e("ARouter::", "The field 'mPayBean' is null, in class '" + PayActivity.class.getName() + "!");
    }
  }
}

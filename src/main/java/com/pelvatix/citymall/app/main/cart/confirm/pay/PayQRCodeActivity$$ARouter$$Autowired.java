/*
 * Fills the payParams field of a PayQRCodeActivity from the Parcelable extra named "parcelable" on
 * its intent; inject must be given a PayQRCodeActivity or the cast throws, and a missing extra
 * leaves payParams null.
 */
package com.pelvatix.citymall.app.main.cart.confirm.pay;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.cart.PayQRCodeParams;

public class PayQRCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayQRCodeActivity substitute = (PayQRCodeActivity)target;
    substitute.payParams = (PayQRCodeParams) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

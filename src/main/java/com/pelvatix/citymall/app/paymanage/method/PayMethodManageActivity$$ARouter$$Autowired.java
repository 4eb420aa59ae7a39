/*
 * Fills PayMethodManageActivity's pay method list and online switch state from its launch intent
 * when ARouter.getInstance().inject is called on it.
 */
package com.pelvatix.citymall.app.paymanage.method;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.paymanage.PayManageBean;

public class PayMethodManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayMethodManageActivity substitute = (PayMethodManageActivity)target;
    // The pay methods stored under "parcelable"; null when the extra is absent.
    substitute.payMethods = (java.util.ArrayList<PayManageBean>)substitute.getIntent().getSerializableExtra("parcelable");
    // The field keeps its default false when the extra is absent.
    substitute.isChecked = substitute.getIntent().getBooleanExtra("isChecked", substitute.isChecked);
  }
}

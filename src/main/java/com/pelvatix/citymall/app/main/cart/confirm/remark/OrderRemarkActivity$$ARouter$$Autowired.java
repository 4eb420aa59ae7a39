/*
 * Fills OrderRemarkActivity's title and initialRemark from the launching Intent's extras under
 * "object0" and "object1". Each field keeps its current value when the extras bundle is missing or
 * lacks the key. ARouter's inject(this) in onCreate runs this.
 */
package com.pelvatix.citymall.app.main.cart.confirm.remark;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderRemarkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderRemarkActivity substitute = (OrderRemarkActivity)target;
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("object0", substitute.title);
    substitute.initialRemark = substitute.getIntent().getExtras() == null ? substitute.initialRemark : substitute.getIntent().getExtras().getString("object1", substitute.initialRemark);
  }
}

/*
 * Fills OrderListActivity's autowired field when ARouter injects it: the intent's "parcelable"
 * extra becomes orderListResp, which stays null when the extra is absent.
 */
package com.pelvatix.citymall.app.order.afterSales.orderList;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.citymall.bean.order.afterSales.OrderListResp;

public class OrderListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderListActivity substitute = (OrderListActivity)target;
    substitute.orderListResp = (OrderListResp) substitute.getIntent().getParcelableExtra("parcelable");
  }
}

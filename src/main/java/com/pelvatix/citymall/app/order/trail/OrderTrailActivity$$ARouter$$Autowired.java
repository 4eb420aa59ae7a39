/*
 * ARouter injector for OrderTrailActivity. It fills the activity's fields from the launching
 * intent's extras, using the same keys as the activity's @Autowired names and start().
 */
package com.pelvatix.citymall.app.order.trail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderTrailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The fields are package-private on the activity, so this class in the same package can assign
    // them directly.
    OrderTrailActivity substitute = (OrderTrailActivity)target;
    substitute.order = (com.pelvatix.citymall.bean.order.OrderResp) substitute.getIntent().getParcelableExtra("detail");
    substitute.complainParams = (com.pelvatix.citymall.app.platformcomplaint.subviews.ComplainParams) substitute.getIntent().getParcelableExtra("complain");
    // The order log list is read with getSerializableExtra, while the two other extras are read as
    // Parcelable.
    substitute.logList = (java.util.ArrayList<com.pelvatix.citymall.bean.order.orderDetail.OrderLogListResp.OrderLogBean>) substitute.getIntent().getSerializableExtra("list");
  }
}
